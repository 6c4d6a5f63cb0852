/*
 * Plain AppCompatTextView subclass: each constructor only forwards to its parent, so the text
 * keeps whatever typeface and style the layout or theme gives it.
 */
package lorvabex.utils.customView;

import android.content.Context;
import android.util.AttributeSet;

/** Text in the app's regular weight. */
public class CustomTextViewRegular extends androidx.appcompat.widget.AppCompatTextView {
    public CustomTextViewRegular(Context context) {
        super(context);
    }

    public CustomTextViewRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextViewRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
