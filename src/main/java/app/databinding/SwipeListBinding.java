package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Views of the layouts that the code reads through this binding type (generated-style binding base). */
public abstract class SwipeListBinding extends ViewDataBinding {
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    protected SwipeListBinding(Object bindingComponent, View root, int localFieldCount, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, localFieldCount);
        this.swipeRefresh = swipeRefresh;
    }
}
