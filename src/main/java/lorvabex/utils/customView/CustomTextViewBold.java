/*
 * Text view that always renders bold: each constructor first lets AppCompatTextView apply its
 * attributes, then reapplies the resulting typeface with the bold style.
 */
package lorvabex.utils.customView;

import android.content.Context;
import android.util.AttributeSet;

/** Text in the app's bold weight. */
public class CustomTextViewBold extends androidx.appcompat.widget.AppCompatTextView {
    public CustomTextViewBold(Context context) {
        super(context);
        // Runs after super, so the typeface family from the XML attributes is kept while any
        // textStyle they set is overridden with bold.
        setTypeface(getTypeface(), android.graphics.Typeface.BOLD);
    }

    public CustomTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getTypeface(), android.graphics.Typeface.BOLD);
    }

    public CustomTextViewBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(getTypeface(), android.graphics.Typeface.BOLD);
    }
}
