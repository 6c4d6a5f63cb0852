/*
 * Abstract ticker section binding that declares no views; its constructor passes the component,
 * root and observable-field count up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Nested ticker section binding held by HomeDashboardBinding.tickerSection.
 */
public abstract class DashboardTickerSection extends ViewDataBinding {
    protected DashboardTickerSection(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
