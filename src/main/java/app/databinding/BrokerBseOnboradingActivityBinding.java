/*
 * Binds the BSE onboarding activity layout through the BseOnboardingBinding base. mapBindings
 * fills five slots from the id table, and the app bar and the kycSwitch text view go up as plain
 * views. The header and page-checker include roots are each wrapped in their own binding, which
 * maps its own children. Those nested bindings are built while the super call's arguments are
 * evaluated, so they exist before this constructor body runs. The layout binds no expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout broker_bse_onborading_activity: the views with ids, mapped into slots 1..4; slot 0 is the root. */
public class BrokerBseOnboradingActivityBinding extends BseOnboardingBinding {
    /**
     * Slot 0 is the root; slots 1 to 4 follow this table.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.iw.ninestar.R.id.appbar, 1);
        sViewsWithIds.put(com.iw.ninestar.R.id.mOnboardingHeader, 2);
        sViewsWithIds.put(com.iw.ninestar.R.id.mPageChecker, 3);
        sViewsWithIds.put(com.iw.ninestar.R.id.kycSwitch, 4);
    }

    public BrokerBseOnboradingActivityBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gets no include table, so the include roots arrive as plain views and each
        // nested binding maps its own children.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private BrokerBseOnboradingActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , new BrokerBseOnboradingHeaderBinding(bindingComponent, (View) bindings[2])
                , new BrokerBseOnboradingPageCheckerBinding(bindingComponent, (View) bindings[3])
                , (android.widget.TextView) bindings[4]);
        // The root carried the layout tag; the binding now stands in its place.
        root.setTag(null);
        root.setTag(com.iw.ninestar.R.id.dataBinding, this);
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
     * Java runs this initializer right after the super constructor returns and before the body,
     * where invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
