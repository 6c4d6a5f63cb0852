/*
 * Holds the five views of the pre-cheque layout as final fields, read from a six-slot array that
 * mapBindings fills. The root is at slot 0, and ivBack, tvTitle, tvDocument, tvInstructions and
 * btnProceed are at slots 1 to 5. The class extends ViewDataBinding directly with no observed
 * fields, and a one-bit dirty flag tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/activity_pre_cheque.xml: fills each field from the view with its id. */
public final class ActivityPreChequeBinding extends ViewDataBinding {
    public final android.widget.ImageView ivBack;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvDocument;
    public final android.widget.TextView tvInstructions;
    public final android.widget.Button btnProceed;

    /**
     * The key is the view id and the value is the slot. The private constructor reads the same
     * slot numbers, so both must change together.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDocument, 3);
        sViewsWithIds.put(R.id.tvInstructions, 4);
        sViewsWithIds.put(R.id.btnProceed, 5);
    }

    private long mDirtyFlags = -1L;

    public ActivityPreChequeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityPreChequeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields are tracked.
        super(bindingComponent, root, 0);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvDocument = (android.widget.TextView) bindings[3];
        this.tvInstructions = (android.widget.TextView) bindings[4];
        this.btnProceed = (android.widget.Button) bindings[5];
        ((View) bindings[0]).setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0 so the rebind scheduled next finds work pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock that guards each write of mDirtyFlags.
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
