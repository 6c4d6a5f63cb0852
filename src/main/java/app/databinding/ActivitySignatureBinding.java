/*
 * Builds the signature capture screen's binding: mapBindings fills a nine-slot array from the root
 * and the eight ids in sViewsWithIds, and the private constructor passes twelve views to
 * SignatureBinding. The first eight arguments follow slots 1 to 8 in order; the last four reuse
 * slots 5, 6, 6 and 1, so the signature pad, signature image and back icon reach the superclass
 * under more than one parameter as the same objects. Tagging the root and invalidateAll then queue
 * a single rebind that only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/activity_signature.xml: fills each field from the view with its id. */
public final class ActivitySignatureBinding extends app.databinding.SignatureBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.placeholderLayout, 3);
        sViewsWithIds.put(R.id.tvPlaceholder, 4);
        sViewsWithIds.put(R.id.signaturePad, 5);
        sViewsWithIds.put(R.id.ivSignature, 6);
        sViewsWithIds.put(R.id.btnReupload, 7);
        sViewsWithIds.put(R.id.btnSubmit, 8);
    }

    private long mDirtyFlags = -1L;

    public ActivitySignatureBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 is the highest slot, 8 for btnSubmit, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivitySignatureBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is cast to SignatureView both times it is passed, so the view under signaturePad
        // in the layout must be that class.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.LinearLayout) bindings[3],
                (android.widget.TextView) bindings[4],
                (lorvabex.utils.signature.SignatureView) bindings[5],
                (android.widget.ImageView) bindings[6],
                (android.widget.Button) bindings[7],
                (android.widget.Button) bindings[8],
                (lorvabex.utils.signature.SignatureView) bindings[5],
                (android.widget.ImageView) bindings[6],
                (android.widget.ImageView) bindings[6],
                (android.widget.ImageView) bindings[1]);
        ((View) bindings[0]).setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
