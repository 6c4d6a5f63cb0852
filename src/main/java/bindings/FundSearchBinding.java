/*
 * Holds the views of the fund search layout for the code that drives that screen: a back button, a
 * search input with its clear button, two shimmer placeholders, a progress loader and the result
 * list. The fields are final and are set once, by the protected constructor a subclass calls.
 */
package bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/search_fund_activity.xml (Fund and scheme search for the purchase screens); the class made from the layout is SearchFundActivityBinding.
 */
public abstract class FundSearchBinding extends ViewDataBinding {
    public final android.widget.ImageView ivBack;
    public final android.widget.EditText searchInput;
    public final android.widget.ImageView ivClear;
    public final com.facebook.shimmer.ShimmerFrameLayout loadingView;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    public final androidx.core.widget.ContentLoadingProgressBar loader;
    public final androidx.recyclerview.widget.RecyclerView rvScheme;

    /**
     * Each view argument is stored unchanged in the field of the same name, while
     * bindingComponent, root and localFieldCount go to ViewDataBinding.
     */
    protected FundSearchBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView ivBack, android.widget.EditText searchInput, android.widget.ImageView ivClear, com.facebook.shimmer.ShimmerFrameLayout loadingView, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout, androidx.core.widget.ContentLoadingProgressBar loader, androidx.recyclerview.widget.RecyclerView rvScheme) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.searchInput = searchInput;
        this.ivClear = ivClear;
        this.loadingView = loadingView;
        this.shimmerLayout = shimmerLayout;
        this.loader = loader;
        this.rvScheme = rvScheme;
    }
}
