/*
 * Binds the broker incomplete-onboarding layout through PendingListBinding. mapBindings fills nine
 * slots, and the constructor passes slots 1 to 8 to the base in slot order. Those slots hold the
 * toolbar row, back icon, title, search hint, search view, tab layout, view pager and next button.
 * The layout has no binding expressions, so the only state is the dirty flag that marks a
 * requested rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout broker_incomplete_onboarding_activity: the views with ids, mapped into slots 1..8; slot 0 is the root. */
public class BrokerIncompleteOnboardingActivityBinding extends PendingListBinding {
    /**
     * These slot numbers must match the indexes the constructor reads; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.iw.ninestar.R.id.toolbarRow, 1);
        sViewsWithIds.put(com.iw.ninestar.R.id.ivBack, 2);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvTitle, 3);
        sViewsWithIds.put(com.iw.ninestar.R.id.searchHint, 4);
        sViewsWithIds.put(com.iw.ninestar.R.id.searchView, 5);
        sViewsWithIds.put(com.iw.ninestar.R.id.tabLayout, 6);
        sViewsWithIds.put(com.iw.ninestar.R.id.viewPager, 7);
        sViewsWithIds.put(com.iw.ninestar.R.id.nextButton, 8);
    }

    public BrokerIncompleteOnboardingActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root and eight ids, the highest being 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private BrokerIncompleteOnboardingActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout, or construction throws
        // ClassCastException. An id missing from the tree reaches the base as null.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (androidx.appcompat.widget.SearchView) bindings[5]
                , (com.google.android.material.tabs.TabLayout) bindings[6]
                , (androidx.viewpager.widget.ViewPager) bindings[7]
                , (android.widget.Button) bindings[8]);
        // The root carried the layout tag; the binding now stands in its place.
        root.setTag(null);
        root.setTag(com.iw.ninestar.R.id.dataBinding, this);
        // The constructor ends by scheduling a rebind, so hasPendingBindings stays true until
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
     * Set to all ones right after the base constructor returns, then to 1 by invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
