/*
 * Binds the pre-sign layout. Six ids map to slots 1–6, mapBindings fills a seven-slot array, and
 * the constructor passes the btn_on_scree_sign and btn_up_sign buttons and the iv_back_pre_sign
 * image to the base class. relativeLayout2, tvTitle and imageView9 take slots but are not passed
 * on. State is a single dirty-flag word shared by the three overrides under this object's lock,
 * and executeBindings only resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class PreSignBinding extends PreSignBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.iw.ninestar.R.id.relativeLayout2, 1);
        sViewsWithIds.put(com.iw.ninestar.R.id.iv_back_pre_sign, 2);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvTitle, 3);
        sViewsWithIds.put(com.iw.ninestar.R.id.imageView9, 4);
        sViewsWithIds.put(com.iw.ninestar.R.id.btn_on_scree_sign, 5);
        sViewsWithIds.put(com.iw.ninestar.R.id.btn_up_sign, 6);
    }

    public PreSignBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private PreSignBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (lorvabex.utils.customView.CustomButton) bindings[5]
            , (lorvabex.utils.customView.CustomButton) bindings[6]
            , (android.widget.ImageView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding before invalidateAll runs, so the
        // view already carries the binding when the first rebind is requested.
        root.setTag(com.iw.ninestar.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Sets the flags to the single bit 1 under the lock, then calls requestRebind outside it.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any non-zero flag value counts as dirty. The read happens under the same lock used by
     * invalidateAll and executeBindings.
     */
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
        // Clearing to 0 makes hasPendingBindings return false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
