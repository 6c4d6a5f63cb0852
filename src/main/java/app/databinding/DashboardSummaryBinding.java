/*
 * Abstract summary section binding with no views of its own; its constructor forwards the
 * component, root and field count unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Nested summary section binding held by DashboardBinding2.summaryBinding.
 */
public abstract class DashboardSummaryBinding extends ViewDataBinding {
    protected DashboardSummaryBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
