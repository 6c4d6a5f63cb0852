package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The scheme search screen: a toolbar holding the search menu, a loading placeholder and the result list. Holds the views the screen reads; the class named for layout/activity_search_scheme.xml in
 * DataBinderMapperImpl (app.databinding.ActivitySearchSchemeBinding) fills them.
 */
public abstract class SearchSchemeBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    public final androidx.recyclerview.widget.RecyclerView rvSchemes;
    public final androidx.recyclerview.widget.RecyclerView rvScheme;

    protected SearchSchemeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.Toolbar toolbar, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout, androidx.recyclerview.widget.RecyclerView rvSchemes) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.shimmerLayout = shimmerLayout;
        this.rvSchemes = rvSchemes;
        this.rvScheme = rvSchemes;
    }
}
