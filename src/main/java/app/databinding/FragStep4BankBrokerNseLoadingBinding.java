/*
 * Binds the loading overlay view that FragStep4BankBrokerNseBinding passes from its slot 18. The
 * id table is empty, so the binding holds only the overlay root and exposes no view fields.
 * Construction tags the root with the binding and schedules a pass that only clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of the inline group frag_step4_bank_broker_nse/loadingOverlay: the views with ids, mapped into slots 1..0; slot 0 is the root. */
public final class FragStep4BankBrokerNseLoadingBinding extends ViewDataBinding {
    /**
     * The table is left empty, so mapBindings records no child views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
    }

    public FragStep4BankBrokerNseLoadingBinding(DataBindingComponent bindingComponent, View root) {
        // The size 1 holds only the root at index 0; the private constructor never reads the
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private FragStep4BankBrokerNseLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root's plain tag is kept; only the keyed dataBinding tag is added.
        root.setTag(com.iw.ninestar.R.id.dataBinding, this);
        // This runs after mDirtyFlags is initialized, so the flag stays at 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The result is true until the first executeBindings call.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // The layout binds no expressions: only the dirty flag is cleared.
        synchronized (this) {
            // Clearing under the lock pairs with invalidateAll on any thread.
            mDirtyFlags = 0;
        }
    }

    /**
     * The field starts with every bit set until the constructor narrows it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
