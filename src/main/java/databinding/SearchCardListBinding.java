package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Another name the code uses for the binding of layout/activity_search_scheme.xml (see bindings.SearchSchemeBinding). */
public abstract class SearchCardListBinding extends bindings.SearchSchemeBinding {
    protected SearchCardListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.Toolbar toolbar, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout, androidx.recyclerview.widget.RecyclerView rvSchemes) {
        super(bindingComponent, root, localFieldCount, toolbar, shimmerLayout, rvSchemes);
    }
}
