/*
 * Binds the BSE broker profiles layout through BrokerProfileBinding. mapBindings fills thirteen
 * slots from the id table, and the constructor hands slots 1 to 12 to the base in order. Slots 7,
 * 8 and 9 are include roots; each is wrapped in its own loading, error or empty binding that maps
 * its children. The other slots are cast to their view classes. The layout binds no expressions,
 * so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout bse_profiles_broker_activity: the views with ids, mapped into slots 1..12; slot 0 is the root. */
public class BseProfilesBrokerActivityBinding extends BrokerProfileBinding {
    /**
     * One id differs from its field name: slot 3 holds tv_toolbar_invest_profile_fact_bse and
     * becomes titleView.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.iw.ninestar.R.id.toolbarRow, 1);
        sViewsWithIds.put(com.iw.ninestar.R.id.ivBack, 2);
        sViewsWithIds.put(com.iw.ninestar.R.id.tv_toolbar_invest_profile_fact_bse, 3);
        sViewsWithIds.put(com.iw.ninestar.R.id.searchView, 4);
        sViewsWithIds.put(com.iw.ninestar.R.id.shimmerLayout, 5);
        sViewsWithIds.put(com.iw.ninestar.R.id.loadingIndicator, 6);
        sViewsWithIds.put(com.iw.ninestar.R.id.loadingLayout, 7);
        sViewsWithIds.put(com.iw.ninestar.R.id.errorLayout, 8);
        sViewsWithIds.put(com.iw.ninestar.R.id.emptyLayout, 9);
        sViewsWithIds.put(com.iw.ninestar.R.id.contentLayout, 10);
        sViewsWithIds.put(com.iw.ninestar.R.id.profileList, 11);
        sViewsWithIds.put(com.iw.ninestar.R.id.footerLayout, 12);
    }

    public BseProfilesBrokerActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the root at 0 and the twelve ids, the last at 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private BseProfilesBrokerActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order matches slot order 1 to 12. Each cast must fit the view's class, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (androidx.appcompat.widget.SearchView) bindings[4]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
                , (lorvabex.utils.indicator.AVLoadingIndicatorView) bindings[6]
                , new BseProfilesBrokerLoadingBinding(bindingComponent, (View) bindings[7])
                , new BseProfilesBrokerErrorBinding(bindingComponent, (View) bindings[8])
                , new BseProfilesBrokerEmptyBinding(bindingComponent, (View) bindings[9])
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.LinearLayout) bindings[12]);
        // The root carried the layout tag; the binding now stands in its place.
        root.setTag(null);
        root.setTag(com.iw.ninestar.R.id.dataBinding, this);
        // Schedules a rebind; the three nested bindings registered themselves and scheduled theirs
        // while the arguments were evaluated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // The layout binds no expressions: only the dirty flag is cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Set to all ones after super returns, then to 1 by invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
