package app.databinding;

import android.view.View;

/** The loading row of a profile list (its root is llLoader). */
public final class ProfileLoaderViews {
    public final View root;
    public final android.widget.LinearLayout llLoader;

    public ProfileLoaderViews(View root) {
        this.root = root;
        this.llLoader = (android.widget.LinearLayout) root;
    }
}
