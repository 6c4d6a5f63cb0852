/*
 * Holds the twelve views and included bindings of the BSE broker profiles layout as public final
 * fields. The constructor sets each one once from its arguments, in field order. The concrete
 * subclass maps the layout and passes the parts in. This abstract type has no mapping or rebind
 * logic of its own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Views of layout bse_profiles_broker_activity, as its callers read them; BseProfilesBrokerActivityBinding binds them. */
public abstract class BrokerProfileBinding extends ViewDataBinding {
    public final android.widget.LinearLayout toolbarRow;
    public final android.widget.ImageView ivBack;
    public final android.widget.TextView titleView;
    public final androidx.appcompat.widget.SearchView searchView;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    public final lorvabex.utils.indicator.AVLoadingIndicatorView loadingIndicator;
    /**
     * These three hold bindings of included layouts rather than views, so their children are
     * reached through those bindings' own fields.
     */
    public final BseProfilesBrokerLoadingBinding loadingLayout;
    public final BseProfilesBrokerErrorBinding errorLayout;
    public final BseProfilesBrokerEmptyBinding emptyLayout;
    public final android.widget.LinearLayout contentLayout;
    public final androidx.recyclerview.widget.RecyclerView profileList;
    public final android.widget.LinearLayout footerLayout;

    /**
     * localFieldCount goes to the ViewDataBinding constructor, and the subclass passes 0.
     * Arguments are stored as given, including null for a view the subclass did not find.
     */
    protected BrokerProfileBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout toolbarRow, android.widget.ImageView ivBack, android.widget.TextView titleView, androidx.appcompat.widget.SearchView searchView, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout, lorvabex.utils.indicator.AVLoadingIndicatorView loadingIndicator, BseProfilesBrokerLoadingBinding loadingLayout, BseProfilesBrokerErrorBinding errorLayout, BseProfilesBrokerEmptyBinding emptyLayout, android.widget.LinearLayout contentLayout, androidx.recyclerview.widget.RecyclerView profileList, android.widget.LinearLayout footerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarRow = toolbarRow;
        this.ivBack = ivBack;
        this.titleView = titleView;
        this.searchView = searchView;
        this.shimmerLayout = shimmerLayout;
        this.loadingIndicator = loadingIndicator;
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
        this.emptyLayout = emptyLayout;
        this.contentLayout = contentLayout;
        this.profileList = profileList;
        this.footerLayout = footerLayout;
    }
}
