/*
 * Binds a success layout. Four ids fill slots 1–4 of a five-slot array, and the constructor passes
 * the btDone text view, the lottie LottieAnimationView, the root RelativeLayout, and the
 * textViewDesc and textViewHeading text views to the base class. After the base constructor stores
 * them, the root's tag is cleared, the binding is attached to the root, and a first rebind is
 * requested. executeBindings writes nothing to the views; it only resets the dirty flags that
 * hasPendingBindings tests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class SuccessBinding extends SuccessBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.iw.ninestar.R.id.lottie, 1);
        sViewsWithIds.put(com.iw.ninestar.R.id.textViewHeading, 2);
        sViewsWithIds.put(com.iw.ninestar.R.id.textViewDesc, 3);
        sViewsWithIds.put(com.iw.ninestar.R.id.btDone, 4);
    }

    public SuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private SuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // rootLayout was set by the base constructor from slot 0, so it is the root view itself.
        this.rootLayout.setTag(null);
        root.setTag(com.iw.ninestar.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Overwrites the all-ones start value with 1, then calls requestRebind.
     */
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
            // Any non-zero value counts, including the all-ones start value held before
            // invalidateAll first runs.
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
