/*
 * Exposes the name, PAN, mobile, status, date and remarks texts of a KYC row, plus its comment
 * button. mapBindings places the root at slot 0 and each listed id at slots 1 to 7 of an
 * eight-slot array. The private constructor casts each slot into its public field, moves the
 * binding onto the root's dataBinding tag and marks one dirty bit. No expression is bound, so
 * executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/item_kyc_data.xml: fills each field from the view with its id. */
public final class ItemKycDataBinding extends ViewDataBinding {
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvPan;
    public final android.widget.TextView tvMobile;
    public final android.widget.TextView tvStatus;
    public final android.widget.TextView tvDate;
    public final android.widget.TextView tvRemarks;
    public final android.widget.Button btnComment;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 1);
        sViewsWithIds.put(R.id.tvPan, 2);
        sViewsWithIds.put(R.id.tvMobile, 3);
        sViewsWithIds.put(R.id.tvStatus, 4);
        sViewsWithIds.put(R.id.tvDate, 5);
        sViewsWithIds.put(R.id.tvRemarks, 6);
        sViewsWithIds.put(R.id.btnComment, 7);
    }

    private long mDirtyFlags = -1L;

    public ItemKycDataBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 plus the seven id'd views at 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ItemKycDataBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvPan = (android.widget.TextView) bindings[2];
        this.tvMobile = (android.widget.TextView) bindings[3];
        this.tvStatus = (android.widget.TextView) bindings[4];
        this.tvDate = (android.widget.TextView) bindings[5];
        this.tvRemarks = (android.widget.TextView) bindings[6];
        // If the view with id btnComment is not a Button, this cast throws ClassCastException
        // while the row is built.
        this.btnComment = (android.widget.Button) bindings[7];
        ((View) bindings[0]).setTag(null);
        // Stored under the dataBinding key so that binding lookups on the root return this
        // instance.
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
            // True while the flag is non-zero, which holds from construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is evaluated; clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
