/*
 * Abstract binding that adds no views of its own, so code can use this name while VelvoZoBinding
 * holds the layout's views.
 */
package com.iw.ninestar.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Another name the code uses for the binding of layout/activity_top_scheme.xml (see databinding.TopSchemeBinding). */
public abstract class ActivityVelvoZoBinding extends app.databinding.VelvoZoBinding {
    /**
     * Each argument is passed to the parent unchanged and in the same order.
     */
    protected ActivityVelvoZoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.LinearLayout headerView, android.widget.ImageView filterButton, android.widget.TextView toolbarTitle, android.widget.ImageView brokerHint, androidx.appcompat.widget.SearchView searchView, android.widget.Button fundPickButton, android.widget.ImageView bannerView, lorvabex.utils.indicator.AVLoadingIndicatorView schemesLoader, app.databinding.ContentVelvoZoBinding content) {
        super(bindingComponent, root, localFieldCount, headerView, filterButton, toolbarTitle, brokerHint, searchView, fundPickButton, bannerView, schemesLoader, content);
    }
}
