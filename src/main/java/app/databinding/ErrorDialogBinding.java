/*
 * Binds the error dialog layout. The static table maps five view ids to slots 1–5, mapBindings
 * fills a six-slot array from the root, and the private constructor passes the btProceed button
 * (slot 4), the iv_Close image (slot 1) and the tv_Cancel text (slot 5) to the base class. A
 * dirty-flag word guarded by this object's lock tracks pending work: invalidateAll sets it,
 * hasPendingBindings tests it, and executeBindings only clears it without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class ErrorDialogBinding extends ErrorDialogBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.iw.ninestar.R.id.iv_Close, 1);
        sViewsWithIds.put(com.iw.ninestar.R.id.iv_icon, 2);
        sViewsWithIds.put(com.iw.ninestar.R.id.tv_message, 3);
        sViewsWithIds.put(com.iw.ninestar.R.id.btProceed, 4);
        sViewsWithIds.put(com.iw.ninestar.R.id.tv_Cancel, 5);
    }

    public ErrorDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 6 slots: slot 0 holds the root ConstraintLayout and slots 1–5 are filled
        // by id from sViewsWithIds; there are no included layouts, so the includes argument is
        // null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ErrorDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.iw.ninestar.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
