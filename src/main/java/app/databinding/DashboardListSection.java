/*
 * Abstract list section binding that adds nothing; its constructor hands the component, root and
 * field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Nested list section binding held by HomeDashboardBinding.listSection.
 */
public abstract class DashboardListSection extends ViewDataBinding {
    protected DashboardListSection(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
