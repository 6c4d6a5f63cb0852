/*
 * Binds activity_common_check_kyc to seven typed view fields, from the ImageView ivBack to the
 * Button btnDoKyc. The public constructor lets mapBindings walk the root and store each listed
 * view in the slot that sViewsWithIds gives its id. The private constructor casts each slot into
 * its field. No expressions are bound, so the dirty flag only tells the framework whether one
 * empty rebind is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/activity_common_check_kyc.xml: fills each field from the view with its id. */
public final class ActivityCommonCheckKycBinding extends ViewDataBinding {
    public final android.widget.ImageView ivBack;
    public final android.widget.TextView tvTitle;
    public final android.widget.EditText etPan;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView tvStatus;
    public final android.widget.Button btnCheck;
    public final android.widget.Button btnDoKyc;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot that mapBindings fills for that id, and the constructor reads
        // slot n back for the same view, so these numbers and the casts below must change
        // together.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.etPan, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.tvStatus, 5);
        sViewsWithIds.put(R.id.btnCheck, 6);
        sViewsWithIds.put(R.id.btnDoKyc, 7);
    }

    private long mDirtyFlags = -1L;

    public ActivityCommonCheckKycBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 is the root slot 0 plus the seven id slots 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityCommonCheckKycBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast throws ClassCastException if the layout changes a view's type; for example,
        // etPan in slot 3 must stay an EditText.
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.etPan = (android.widget.EditText) bindings[3];
        this.progressBar = (android.widget.ProgressBar) bindings[4];
        this.tvStatus = (android.widget.TextView) bindings[5];
        this.btnCheck = (android.widget.Button) bindings[6];
        this.btnDoKyc = (android.widget.Button) bindings[7];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, where
        // DataBindingUtil.getBinding looks for it.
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
            // Only this binding's own flag is read, because it has no included child bindings to
            // ask.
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
