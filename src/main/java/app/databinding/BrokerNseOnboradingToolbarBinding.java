/*
 * Binds the toolbar group of the NSE onboarding layout as a SearchItemBinding. mapBindings walks
 * the group root using a table for the back icon, the title and the home icon. The constructor
 * then registers this binding on that root and schedules a rebind. The layout binds no
 * expressions, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of the inline group broker_nse_onborading_activity/toolbarLayout: the views with ids, mapped into slots 1..3; slot 0 is the root. */
public final class BrokerNseOnboradingToolbarBinding extends SearchItemBinding {
    /**
     * Slot 0 is the group root; the three ids take slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.iw.ninestar.R.id.iv_back, 1);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvTitle, 2);
        sViewsWithIds.put(com.iw.ninestar.R.id.iv_home, 3);
    }

    public BrokerNseOnboradingToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BrokerNseOnboradingToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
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
     * Set to all ones after super returns; invalidateAll sets it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
