/*
 * Binds the inline header group of the BSE onboarding layout. mapBindings places the header and
 * edit text views into slots 1 and 2 under the root passed in, which is the group view the parent
 * binding found, not a freshly inflated layout. With no binding expressions, executeBindings only
 * clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of the inline group broker_bse_onborading_activity/mOnboardingHeader: the views with ids, mapped into slots 1..2; slot 0 is the root. */
public final class BrokerBseOnboradingHeaderBinding extends ViewDataBinding {
    public final android.widget.TextView mTvHeader;
    public final android.widget.TextView mTvEdit;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.iw.ninestar.R.id.mTvHeader, 1);
        sViewsWithIds.put(com.iw.ninestar.R.id.mTvEdit, 2);
    }

    public BrokerBseOnboradingHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the group root at 0 and its two text views. The search starts at this root,
        // so only ids inside the group are found.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private BrokerBseOnboradingHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mTvHeader = (android.widget.TextView) bindings[1];
        this.mTvEdit = (android.widget.TextView) bindings[2];
        // Lets this group's own binding be found from its root view, separately from the outer
        // activity binding.
        root.setTag(com.iw.ninestar.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called from the constructor, so a rebind is already scheduled by the time the parent
        // receives this binding.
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
