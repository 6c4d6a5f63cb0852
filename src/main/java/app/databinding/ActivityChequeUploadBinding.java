/*
 * Holds typed references to eight views, found by id when the root is mapped, and exposes them as
 * public fields. Three more fields name views that are already held: chequeImage, ivChequeBack and
 * imageLayout are filled from the same slots as ivCheque, ivBack and layoutImage. The dirty mask
 * is set on construction and by invalidateAll, and cleared by executeBindings, which updates no
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/activity_cheque_upload.xml: fills each field from the view with its id. */
public final class ActivityChequeUploadBinding extends ViewDataBinding {
    public final android.widget.ImageView ivBack;
    public final android.widget.TextView tvTitle;
    public final android.widget.LinearLayout layoutImage;
    public final android.widget.TextView tvHint;
    public final android.widget.LinearLayout layoutPreview;
    public final android.widget.ImageView ivCheque;
    public final android.widget.Button btnUpload;
    public final android.widget.Button btnSubmit;
    public final android.widget.ImageView chequeImage;
    public final android.widget.ImageView ivChequeBack;
    public final android.widget.LinearLayout imageLayout;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
     * slots 1 to 8, and mapBindings is asked for 9 slots to fit them.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.layoutImage, 3);
        sViewsWithIds.put(R.id.tvHint, 4);
        sViewsWithIds.put(R.id.layoutPreview, 5);
        sViewsWithIds.put(R.id.ivCheque, 6);
        sViewsWithIds.put(R.id.btnUpload, 7);
        sViewsWithIds.put(R.id.btnSubmit, 8);
    }

    /**
     * All bits are set at the start, so hasPendingBindings is true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityChequeUploadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityChequeUploadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.layoutImage = (android.widget.LinearLayout) bindings[3];
        this.tvHint = (android.widget.TextView) bindings[4];
        this.layoutPreview = (android.widget.LinearLayout) bindings[5];
        this.ivCheque = (android.widget.ImageView) bindings[6];
        this.btnUpload = (android.widget.Button) bindings[7];
        this.btnSubmit = (android.widget.Button) bindings[8];
        // Slot 6 is read again, so chequeImage and ivCheque refer to one ImageView. The same holds
        // for ivChequeBack with ivBack (slot 1) and imageLayout with layoutImage (slot 3).
        this.chequeImage = (android.widget.ImageView) bindings[6];
        this.ivChequeBack = (android.widget.ImageView) bindings[1];
        this.imageLayout = (android.widget.LinearLayout) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Lets the library return this binding when asked for the one attached to the root view.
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
