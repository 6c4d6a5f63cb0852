/*
 * Binds the NSE onboarding activity layout through ActivityBrokerNseOnBoardingBinding. mapBindings
 * fills four slots, and the app bar goes up as a plain view. The content and toolbar include roots
 * are each wrapped in their own binding, built while the super call's arguments are evaluated. The
 * base receives content first and toolbar second, the reverse of their slot numbers 3 and 2. No
 * expressions are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout broker_nse_onborading_activity: the views with ids, mapped into slots 1..3; slot 0 is the root. */
public final class BrokerNseOnboradingActivityBinding extends ActivityBrokerNseOnBoardingBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.iw.ninestar.R.id.appBar, 1);
        sViewsWithIds.put(com.iw.ninestar.R.id.toolbarLayout, 2);
        sViewsWithIds.put(com.iw.ninestar.R.id.contentLayout, 3);
    }

    public BrokerNseOnboradingActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root and three ids. The include roots are found as plain views because
        // no include table is given.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BrokerNseOnboradingActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This base constructor takes no local field count, only the component, the root and the
        // three parts.
        super(bindingComponent, root
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , new AppBarContentBinding(bindingComponent, (View) bindings[3])
                , new BrokerNseOnboradingToolbarBinding(bindingComponent, (View) bindings[2]));
        // The root carried the layout tag; the binding now stands in its place.
        root.setTag(null);
        root.setTag(com.iw.ninestar.R.id.dataBinding, this);
        // Schedules the first rebind; the nested bindings already scheduled their own in their
        // constructors.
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

    private long mDirtyFlags = 0xffffffffffffffffL;
}
