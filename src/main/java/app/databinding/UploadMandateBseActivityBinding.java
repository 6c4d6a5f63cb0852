/*
 * Wraps the BSE mandate upload layout. The public constructor has mapBindings walk the tree into
 * an eight-slot array, with the root at index 0 and each id in sViewsWithIds placed at its mapped
 * index. The private constructor casts each slot into its field. No variables are bound, so the
 * dirty flag only tracks whether the first rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/upload_mandate_bse_activity.xml: fills each field from the view with its id. */
public final class UploadMandateBseActivityBinding extends ViewDataBinding {
    public final android.widget.ImageView ivSignBack;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvFileName;
    public final android.widget.TextView tvFileSize;
    public final android.widget.ImageView ivPreview;
    public final android.widget.Button btnChoose;
    public final android.widget.Button btnUpload;
    public final android.widget.ImageView thirdIcon;

    public static final SparseIntArray sViewsWithIds;
    static {
        // Each index must match the slot read in the private constructor; an id absent from the
        // layout leaves its slot, and so its field, null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivSignBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvFileName, 3);
        sViewsWithIds.put(R.id.tvFileSize, 4);
        sViewsWithIds.put(R.id.ivPreview, 5);
        sViewsWithIds.put(R.id.btnChoose, 6);
        sViewsWithIds.put(R.id.btnUpload, 7);
    }

    private long mDirtyFlags = -1L;

    public UploadMandateBseActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 8 covers index 0 for the root plus the seven mapped ids 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private UploadMandateBseActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivSignBack = (android.widget.ImageView) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvFileName = (android.widget.TextView) bindings[3];
        this.tvFileSize = (android.widget.TextView) bindings[4];
        this.ivPreview = (android.widget.ImageView) bindings[5];
        this.btnChoose = (android.widget.Button) bindings[6];
        this.btnUpload = (android.widget.Button) bindings[7];
        // thirdIcon reads slot 1, the same ImageView as ivSignBack, since no id of its own is
        // mapped.
        this.thirdIcon = (android.widget.ImageView) bindings[1];
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and requests a rebind; the rebind later clears it to 0.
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
