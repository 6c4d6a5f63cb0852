/*
 * Adds nothing to AppCompatEditText: each constructor passes its arguments straight to the
 * superclass, so code and XML layouts create it alike.
 */
package lorvabex.utils.customView;

import android.content.Context;
import android.util.AttributeSet;

/** The app's plain text field. */
public class CustomEditText extends androidx.appcompat.widget.AppCompatEditText {
    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
