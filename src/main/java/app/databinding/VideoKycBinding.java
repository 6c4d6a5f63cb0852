/*
 * Binds a layout holding a back image, a loading indicator and a WebView. Six ids fill slots 1–6
 * of a seven-slot array, and the constructor gives the base class the iv_video_kyc_back image, the
 * progressBar5 AVLoadingIndicatorView and the wv_kyc WebView. The root at slot 0 is a
 * CoordinatorLayout, whose tag is cleared before the binding is stored on the view and a first
 * rebind is requested. The three overrides share one dirty-flag word under this object's lock, and
 * executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class VideoKycBinding extends VideoKycBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.iw.ninestar.R.id.relativeLayout2, 1);
        sViewsWithIds.put(com.iw.ninestar.R.id.iv_video_kyc_back, 2);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvTitle, 3);
        sViewsWithIds.put(com.iw.ninestar.R.id.progressBar5, 4);
        sViewsWithIds.put(com.iw.ninestar.R.id.guideline2, 5);
        sViewsWithIds.put(com.iw.ninestar.R.id.wv_kyc, 6);
    }

    public VideoKycBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // relativeLayout2, tvTitle and guideline2 take slots 1, 3 and 5 but are not passed to the
        // base class; they exist only in the mapped array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private VideoKycBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (lorvabex.utils.indicator.AVLoadingIndicatorView) bindings[4]
            , (android.webkit.WebView) bindings[6]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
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
            // Resetting to 0 ends the pending state; the next invalidateAll sets it to 1 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
