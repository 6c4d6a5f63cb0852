/*
 * Exposes the back button and title of the toolbar include as typed fields. The public constructor
 * maps the toolbar's tree into three slots by id. The private one casts slots 1 and 2, stores the
 * binding on the root under R.id.dataBinding and calls invalidateAll. No expressions are bound, so
 * executeBindings only resets mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Binding for layout/bse_transaction_toolbar.xml (included as toolbar). Slot 0 is the root; each view with an id has the next slot.
 */
public class BseTransactionToolbarBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
    }

    /**
     * Any nonzero value reads as pending; invalidateAll sets 1 and executeBindings sets 0, each
     * under the binding's lock.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public final android.widget.ImageView ivBack;
    public final android.widget.TextView tvTitle;

    public BseTransactionToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is slot 0 plus the ids at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private BseTransactionToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        // Keyed tag, so any plain tag on the root is left as it was.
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
