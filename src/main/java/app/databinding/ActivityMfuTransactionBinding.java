/*
 * Builds the transaction screen's binding from a three-slot view map, with the footer view at slot
 * 1 and the content view at slot 2. The private constructor wraps those views in their own
 * bindings and passes them to MfuTransactionBinding. The three overrides keep a one-bit dirty flag
 * in step with requestRebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Made from layout/activity_mfu_transaction.xml. Slot 0 is the root; each view with an id has the next slot; an included
 * layout is bound on its own root.
 */
public class ActivityMfuTransactionBinding extends MfuTransactionBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footer, 1);
        sViewsWithIds.put(R.id.content, 2);
    }

    /**
     * Begins with all bits set; the constructor's invalidateAll replaces it with 0x1 at once.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMfuTransactionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityMfuTransactionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. The six single-argument bindings and
        // ContentMfuTransactionBinding all wrap the same content view at slot 2, while only the
        // footer binding gets slot 1. Their order must follow the superclass constructor's
        // parameters.
        super(bindingComponent, root, 0
            , new app.databinding.MfuContentLayoutBinding((View) bindings[2])
            , new app.databinding.MfuSchemeLayoutBinding((View) bindings[2])
            , new app.databinding.MfuBottomBinding((View) bindings[2])
            , new app.databinding.MfuFormLayoutBinding((View) bindings[2])
            , new app.databinding.MfuDateLayoutBinding((View) bindings[2])
            , new app.databinding.MfuLoaderBinding((View) bindings[2])
            , new app.databinding.MfuTransactionFooterBinding(bindingComponent, (View) bindings[1])
            , new app.databinding.ContentMfuTransactionBinding(bindingComponent, (View) bindings[2])
            );
        // Registers this object on the root, so getBinding on the root returns it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the binding pass instead of running executeBindings at once.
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
