/*
 * Binds the footer layout, which exposes one view, the footer button, and tracks a pending rebind
 * with a single dirty flag. The public constructor maps the view tree into a two-slot array. The
 * private one reads the button from slot 1, tags the root with this binding and marks it dirty.
 * executeBindings only clears the flag and writes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Binding for layout/mfu_transaction_footer.xml (included as footer). Slot 0 is the root; each view with an id has the next slot.
 */
public class MfuTransactionFooterBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footerButton, 1);
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 1, and any
     * nonzero value means a rebind is pending.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public final android.widget.TextView footerButton;

    public MfuTransactionFooterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private MfuTransactionFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.footerButton = (android.widget.TextView) bindings[1];
        root.setTag(R.id.dataBinding, this);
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
