package utils;

import app.util.ProgressHelper;

/** The shared progress dialog (app.util.ProgressHelper) under the name the mandate dispatcher closes it by. */
public final class LoadingDialog {
    private LoadingDialog() {
    }

    public static void dismiss() {
        ProgressHelper.dismiss();
    }
}
