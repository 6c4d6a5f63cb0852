package app.text;

import android.widget.TextView;

/** Small checks on a field's text. */
public final class TextViewUtils {
    private TextViewUtils() {
    }

    /** True when the field shows exactly text (ignoring case when asked), e.g. a placeholder still in place. */
    public static boolean hasText(TextView view, String text, boolean ignoreCase) {
        String shown = view.getText() == null ? "" : view.getText().toString().trim();
        return ignoreCase ? shown.equalsIgnoreCase(text) : shown.equals(text);
    }
}
