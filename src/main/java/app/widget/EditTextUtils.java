package app.widget;

import android.widget.TextView;

/** Small helpers for text fields. */
public final class EditTextUtils {
    private EditTextUtils() {
    }

    /** How many characters the field holds. */
    public static int textLength(TextView view) {
        return view.getText() == null ? 0 : view.getText().length();
    }
}
