/*
 * Abstract section binding with no views or logic of its own; its constructor hands the component,
 * root and field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Nested chart section binding held by HomeDashboardBinding.chartSection.
 */
public abstract class DashboardChartSection extends ViewDataBinding {
    protected DashboardChartSection(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
