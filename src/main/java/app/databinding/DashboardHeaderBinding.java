/*
 * Abstract header section binding that declares no views; its constructor only forwards the
 * component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Nested header section binding: DashboardBinding2.headerBinding and HomeDashboardBinding.bannerSection.
 */
public abstract class DashboardHeaderBinding extends ViewDataBinding {
    protected DashboardHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
