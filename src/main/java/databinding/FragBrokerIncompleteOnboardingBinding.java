/*
 * Binds the broker incomplete-onboarding layout by letting mapBindings walk the tree once and drop
 * each view whose id is in sViewsWithIds into its slot. Those slots go to the
 * IncompleteOnboardingBinding constructor, and three of them are first wrapped in their own
 * include bindings. executeBindings only clears the dirty flag, so the flag methods just track
 * whether a rebind was requested.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout frag_broker_incomplete_onboarding: the views with ids, mapped into slots 1..6; slot 0 is the root. */
public class FragBrokerIncompleteOnboardingBinding extends IncompleteOnboardingBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.iw.ninestar.R.id.expandableLayout, 1);
        sViewsWithIds.put(com.iw.ninestar.R.id.loadingView, 2);
        sViewsWithIds.put(com.iw.ninestar.R.id.recyclerView, 3);
        sViewsWithIds.put(com.iw.ninestar.R.id.paginationLoader, 4);
        sViewsWithIds.put(com.iw.ninestar.R.id.loaderLayout, 5);
        sViewsWithIds.put(com.iw.ninestar.R.id.noDataLayout, 6);
    }

    public FragBrokerIncompleteOnboardingBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the slot count: slot 0 plus the six ids mapped above, so the largest index, 6,
        // fits.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragBrokerIncompleteOnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (app.broker.onboarding.ExpandableLayout) bindings[1]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , new FragBrokerIncompleteOnboardingPagingBinding(bindingComponent, (View) bindings[4])
                , new FragBrokerIncompleteOnboardingLoaderBinding(bindingComponent, (View) bindings[5])
                , new FragBrokerIncompleteOnboardingEmptyBinding(bindingComponent, (View) bindings[6]));
        // The root carried the layout tag; the binding now stands in its place.
        root.setTag(null);
        // Registering under R.id.dataBinding lets the data-binding library find this binding again
        // from the root view.
        root.setTag(com.iw.ninestar.R.id.dataBinding, this);
        // This sets the dirty flag and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
     * Field initializers run after super() returns, so this all-ones value is replaced by
     * invalidateAll's 1 before the constructor ends.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
