package common;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

/**
 * Short messages of a screen shown over one of its views. An empty message shows nothing (the
 * caller only refreshes the view then).
 */
public final class MessageHelper {
    private MessageHelper() {
    }

    public static void showMessage(Fragment fragment, View view, String message) {
        if (fragment == null || !fragment.isAdded() || view == null || message == null || message.isEmpty()) {
            return;
        }
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }
}
