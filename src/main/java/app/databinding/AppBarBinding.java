package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final AppBarContentBinding contentLayout;
    public final SearchItemBinding toolbarLayout;

    public AppBarBinding(
            Object localFieldId,
            View root,
            AppBarLayout appBar,
            AppBarContentBinding contentLayout,
            SearchItemBinding toolbarLayout
    ) {
        // The field count is 2 here, unlike the 0 in the other bases. The two nested bindings
        // are stored as given.
        super(localFieldId, root, 2);
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.toolbarLayout = toolbarLayout;
    }
}
