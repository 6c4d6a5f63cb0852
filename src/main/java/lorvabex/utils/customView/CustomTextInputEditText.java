/*
 * Subclasses the Material TextInputEditText without adding any behaviour: every constructor hands
 * its arguments unchanged to the matching parent constructor, so layouts can inflate it wherever
 * the Material field fits.
 */
package lorvabex.utils.customView;

import android.content.Context;
import android.util.AttributeSet;

/** The app's text field inside a TextInputLayout. */
public class CustomTextInputEditText extends com.google.android.material.textfield.TextInputEditText {
    public CustomTextInputEditText(Context context) {
        super(context);
    }

    public CustomTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
