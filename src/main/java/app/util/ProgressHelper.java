package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The app's one modal progress indicator: a spinner in a dialog that cannot be cancelled, shown
 * while a request runs. Callers name the two actions in several ways; show, showProgress and
 * showLoader show it, and dismiss, dismissProgress, hide, hideProgress and hideLoader take it away.
 * Dismissing when nothing is showing does nothing.
 */
public final class ProgressHelper {

    /** The dialog on screen, or null. Some callers read it to check isShowing(). */
    public static Dialog dialog;

    private ProgressHelper() {
    }

    /** Shows the spinner over the given screen, replacing one that is still up. */
    public static void show(Context context) {
        dismiss();
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        Dialog progress = new Dialog(context);
        progress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progress.setContentView(new ProgressBar(context));
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);
        Window window = progress.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        try {
            progress.show();
            dialog = progress;
        } catch (RuntimeException e) {
            // A context that cannot host a window (not an activity, or one already gone) shows
            // nothing.
            dialog = null;
        }
    }

    public static void showProgress(Context context) { show(context); }
    public static void showLoader(Context context) { show(context); }

    /** Takes the spinner away; safe when none is showing or its screen has gone. */
    public static void dismiss() {
        Dialog current = dialog;
        dialog = null;
        if (current != null && current.isShowing()) {
            try {
                current.dismiss();
            } catch (RuntimeException e) {
                // The window was already detached with its activity.
            }
        }
    }

    public static void dismissProgress() { dismiss(); }
    public static void hide() { dismiss(); }
    public static void hideProgress() { dismiss(); }
    public static void hideLoader() { dismiss(); }
}
