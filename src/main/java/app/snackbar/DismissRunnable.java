package app.snackbar;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Posted work that calls dismiss() on the bar. This is the same call the hide animation makes when it
 * ends.
 */
public final class DismissRunnable implements Runnable {
    public final BaseTransientBottomBar snackbar;

    public DismissRunnable(BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void run() {
        this.snackbar.dismiss();
    }
}
