package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Another name the code uses for the binding of layout/activity_manage_fund_pick.xml (see app.databinding.ManageFundPickBinding). */
public abstract class FavFundBinding extends app.databinding.ManageFundPickBinding {
    protected FavFundBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, app.databinding.SearchItemBinding toolbar, app.databinding.ContentManageFundPicksBinding content) {
        super(bindingComponent, root, localFieldCount, toolbar, content);
    }
}
