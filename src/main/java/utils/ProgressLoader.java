package utils;

import android.app.Dialog;

/**
 * The progress dialog shown while an order is placed, which the order reply closes with
 * dismiss() (nothing happens when none is open).
 */
public final class ProgressLoader {
    private static Dialog dialog;

    private ProgressLoader() {
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
