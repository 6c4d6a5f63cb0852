/*
 * Holds typed references to two parallel sets of views, with suffixes Jh1 and Jh2, plus a final
 * button, so callers reach them without searching the tree. Each set has a text, an edit field, a
 * button, a progress bar and two more texts. The public constructor has the library's mapBindings
 * walk the root into a 15-slot array, placing each view that has an id in the slot named by
 * sViewsWithIds. The private constructor casts slots 2 to 14 into the fields. It then tags the
 * root with this binding and calls invalidateAll; executeBindings only clears the dirty flag,
 * since no layout expression is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/frag_kyc_verify.xml: fills each field from the view with its id. */
public final class FragKycVerifyBinding extends ViewDataBinding {
    public final android.widget.TextView tvHolderJh1;
    public final android.widget.EditText etPanJh1;
    public final android.widget.Button btnVerifyJh1;
    public final android.widget.ProgressBar progressJh1;
    public final android.widget.TextView tvNameJh1;
    public final android.widget.TextView tvKycStatusJh1;
    public final android.widget.TextView tvHolderJh2;
    public final android.widget.EditText etPanJh2;
    public final android.widget.Button btnVerifyJh2;
    public final android.widget.ProgressBar progressJh2;
    public final android.widget.TextView tvNameJh2;
    public final android.widget.TextView tvKycStatusJh2;
    public final android.widget.Button btnContinue;
    /** btnContinue under the name app.callbacks2.RequestCallback anchors its snackbar to. */
    public final android.widget.Button btnNextPersonal;

    /**
     * Maps each view id to its slot. Slots start at 2 because 0 is the root and 1 has no id entry.
     * Each number here must equal the index the private constructor reads for that field.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvHolderJh1, 2);
        sViewsWithIds.put(R.id.etPanJh1, 3);
        sViewsWithIds.put(R.id.btnVerifyJh1, 4);
        sViewsWithIds.put(R.id.progressJh1, 5);
        sViewsWithIds.put(R.id.tvNameJh1, 6);
        sViewsWithIds.put(R.id.tvKycStatusJh1, 7);
        sViewsWithIds.put(R.id.tvHolderJh2, 8);
        sViewsWithIds.put(R.id.etPanJh2, 9);
        sViewsWithIds.put(R.id.btnVerifyJh2, 10);
        sViewsWithIds.put(R.id.progressJh2, 11);
        sViewsWithIds.put(R.id.tvNameJh2, 12);
        sViewsWithIds.put(R.id.tvKycStatusJh2, 13);
        sViewsWithIds.put(R.id.btnContinue, 14);
    }

    /**
     * Starts at -1, which has all bits set, and invalidateAll sets it to 1. Any nonzero value
     * makes hasPendingBindings report true until executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragKycVerifyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 is the slot count: the root, slot 1, and the 13 id entries at 2 through 14. Moving an
        // id's slot past 14 would need this size raised as well.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private FragKycVerifyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvHolderJh1 = (android.widget.TextView) bindings[2];
        this.etPanJh1 = (android.widget.EditText) bindings[3];
        this.btnVerifyJh1 = (android.widget.Button) bindings[4];
        this.progressJh1 = (android.widget.ProgressBar) bindings[5];
        this.tvNameJh1 = (android.widget.TextView) bindings[6];
        this.tvKycStatusJh1 = (android.widget.TextView) bindings[7];
        this.tvHolderJh2 = (android.widget.TextView) bindings[8];
        this.etPanJh2 = (android.widget.EditText) bindings[9];
        this.btnVerifyJh2 = (android.widget.Button) bindings[10];
        this.progressJh2 = (android.widget.ProgressBar) bindings[11];
        this.tvNameJh2 = (android.widget.TextView) bindings[12];
        this.tvKycStatusJh2 = (android.widget.TextView) bindings[13];
        this.btnContinue = (android.widget.Button) bindings[14];
        // This is the same Button object as btnContinue, not a second view, so anything set
        // through one name shows on the other.
        this.btnNextPersonal = this.btnContinue;
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        // The binding tags of slots 0 and 1 are cleared just above. The root is then tagged under
        // R.id.dataBinding, so a later library lookup on this view returns this instance instead
        // of building another.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings is true from
        // construction until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is only read or written under this lock; requestRebind runs after the lock is
        // released.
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
        // There are no expressions to evaluate, so a rebind only resets the flag to 0. After that,
        // hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
