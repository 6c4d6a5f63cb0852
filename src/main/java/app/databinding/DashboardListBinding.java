/*
 * Abstract list section binding with no fields; its constructor passes the component, root and
 * observable-field count on unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Nested list section binding held by DashboardBinding2.listBinding.
 */
public abstract class DashboardListBinding extends ViewDataBinding {
    protected DashboardListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
