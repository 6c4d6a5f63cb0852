package app.snackbar;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import app.callback2.ResponseHandler;
import app.callback2.FragCasArns;

/**
 * Copies the bottom, left and right system insets into m, n and o_2 and then calls g(). The top
 * inset is not stored. The insets are returned as received.
 */
public final class WindowInsetsListener implements FragCasArns {
    public final BaseTransientBottomBar snackbar;

    public WindowInsetsListener(BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public ResponseHandler onApplyWindowInsets(View view, ResponseHandler windowInsets) {
        this.snackbar.m = windowInsets.getSystemWindowInsetBottom();
        this.snackbar.n = windowInsets.getSystemWindowInsetLeft();
        this.snackbar.o_2 = windowInsets.getSystemWindowInsetRight();
        this.snackbar.g();
        return windowInsets;
    }
}
