/*
 * Gathers a header row, back arrow, title and search view into final fields for the code that
 * reads them. A subclass finds the views and passes them in, and the constructor stores them as
 * given, nulls included.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Views of the layouts that the code reads through this binding type (generated-style binding base). */
public abstract class ProfileToolBarBinding extends ViewDataBinding {
    public final android.widget.LinearLayout headerContainer;
    public final android.widget.ImageView ivBack;
    public final android.widget.TextView titleView;
    public final androidx.appcompat.widget.SearchView searchView;

    protected ProfileToolBarBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout headerContainer, android.widget.ImageView ivBack, android.widget.TextView titleView, androidx.appcompat.widget.SearchView searchView) {
        // localFieldCount goes straight to ViewDataBinding, which sizes its listener slots for
        // observed fields from it.
        super(bindingComponent, root, localFieldCount);
        this.headerContainer = headerContainer;
        this.ivBack = ivBack;
        this.titleView = titleView;
        this.searchView = searchView;
    }
}
