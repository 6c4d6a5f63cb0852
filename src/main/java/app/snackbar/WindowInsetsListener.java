package app.snackbar;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

/**
 * Copies the bottom, left and right system insets into the bar view's margins and then
 * requests a layout. The top
 * inset is not stored. The insets are returned as received.
 */
public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    public final BaseTransientBottomBar snackbar;

    public WindowInsetsListener(BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        ((ViewGroup.MarginLayoutParams) this.snackbar.getView().getLayoutParams()).bottomMargin = windowInsets.getSystemWindowInsetBottom();
        ((ViewGroup.MarginLayoutParams) this.snackbar.getView().getLayoutParams()).leftMargin = windowInsets.getSystemWindowInsetLeft();
        ((ViewGroup.MarginLayoutParams) this.snackbar.getView().getLayoutParams()).rightMargin = windowInsets.getSystemWindowInsetRight();
        this.snackbar.getView().requestLayout();
        return windowInsets;
    }
}
