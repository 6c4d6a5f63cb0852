package databinding;

import android.view.View;

/**
 * The search screen's views (bindings.FundSearchBinding) under the name the transfer-holding
 * scheme list uses; the class made from layout/search_fund_activity.xml is
 * app.databinding.SearchFundActivityBinding.
 */
public abstract class SearchFundsBinding extends bindings.FundSearchBinding {
    protected SearchFundsBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView ivBack, android.widget.EditText searchInput, android.widget.ImageView ivClear, com.facebook.shimmer.ShimmerFrameLayout loadingView, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout, androidx.core.widget.ContentLoadingProgressBar loader, androidx.recyclerview.widget.RecyclerView rvScheme) {
        super(bindingComponent, root, localFieldCount, ivBack, searchInput, ivClear, loadingView, shimmerLayout, loader, rvScheme);
    }
}
