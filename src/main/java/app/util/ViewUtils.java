package app.util;

import android.view.View;

/** View helpers under the name the filter list (app/callback/ActionClickListener) uses. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Hides the soft keyboard shown for the window that holds view (PanPatterns.hideKeyboard). */
    public static void hideKeyboard(View view) {
        PanPatterns.hideKeyboard(view);
    }
}
