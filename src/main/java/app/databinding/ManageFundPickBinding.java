package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The manage-fund-picks screen: title bar and body. Holds the views the screen reads; the class named for layout/activity_manage_fund_pick.xml in
 * DataBinderMapperImpl (app.databinding.ActivityManageFundPickBinding) fills them.
 */
public abstract class ManageFundPickBinding extends androidx.databinding.ViewDataBinding {
    public final app.databinding.SearchItemBinding toolbar;
    public final app.databinding.ContentManageFundPicksBinding content;
    public final app.databinding.ContentManageFundPicksBinding favFundLayout;
    public final app.databinding.ContentManageFundPicksBinding favoritesContent;
    public final app.databinding.ContentManageFundPicksBinding layoutFavFund;

    protected ManageFundPickBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, app.databinding.SearchItemBinding toolbar, app.databinding.ContentManageFundPicksBinding content) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.content = content;
        this.favFundLayout = content;
        this.favoritesContent = content;
        this.layoutFavFund = content;
    }
}
