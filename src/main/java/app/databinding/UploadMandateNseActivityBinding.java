/*
 * Wraps the NSE mandate upload layout, with the mandate image, signature pad and signature
 * preview. The public constructor maps the tree into a nine-slot array, the root at index 0 and
 * the eight ids of sViewsWithIds at 1 to 8. The private constructor hands three of those views to
 * ActivityUploadMandateNseBinding and also keeps every slot in its own fields. The dirty flag
 * follows an invalidate-then-clear cycle with nothing bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/upload_mandate_nse_activity.xml: fills each field from the view with its id. */
public final class UploadMandateNseActivityBinding extends ActivityUploadMandateNseBinding {
    public final android.widget.ImageView ivBack;
    public final android.widget.TextView tvTitle;
    public final android.widget.LinearLayout uploadContainer;
    public final android.widget.ImageView ivMandate;
    public final lorvabex.utils.signature.SignatureView signatureView;
    public final android.widget.ImageView ivSignature;
    public final android.widget.Button btnReupload;
    public final android.widget.Button btnSubmit;
    public final android.widget.ImageView ivSignBack;
    public final android.widget.ImageView signBackIcon;

    public static final SparseIntArray sViewsWithIds;
    static {
        // Indices here must line up with the casts in the private constructor; an id missing from
        // the layout leaves that slot null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.uploadContainer, 3);
        sViewsWithIds.put(R.id.ivMandate, 4);
        sViewsWithIds.put(R.id.signatureView, 5);
        sViewsWithIds.put(R.id.ivSignature, 6);
        sViewsWithIds.put(R.id.btnReupload, 7);
        sViewsWithIds.put(R.id.btnSubmit, 8);
    }

    private long mDirtyFlags = -1L;

    public UploadMandateNseActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private UploadMandateNseActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slot 4 (mandate image), slot 5 (signature view) and slot 1, so its
        // fields point at the same views as ivMandate, signatureView and ivBack.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[4], (lorvabex.utils.signature.SignatureView) bindings[5], (android.widget.ImageView) bindings[1]);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.uploadContainer = (android.widget.LinearLayout) bindings[3];
        this.ivMandate = (android.widget.ImageView) bindings[4];
        this.signatureView = (lorvabex.utils.signature.SignatureView) bindings[5];
        this.ivSignature = (android.widget.ImageView) bindings[6];
        this.btnReupload = (android.widget.Button) bindings[7];
        this.btnSubmit = (android.widget.Button) bindings[8];
        // ivBack, ivSignBack and signBackIcon all read slot 1 and so refer to one ImageView.
        this.ivSignBack = (android.widget.ImageView) bindings[1];
        this.signBackIcon = (android.widget.ImageView) bindings[1];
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
