package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The fact sheet's loading placeholder; no view of it is read. Holds the views the screen reads; the class named for layout/shimmer_factsheet.xml in
 * DataBinderMapperImpl (app.databinding.ShimmerFactsheetBinding2) fills them.
 */
public abstract class ShimmerFactsheetBinding extends androidx.databinding.ViewDataBinding {



    protected ShimmerFactsheetBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);


    }
}
