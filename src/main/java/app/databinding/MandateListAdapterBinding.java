/*
 * Holds the eight views of one mandate list row, found once when the row view is bound.
 * mapBindings places each id-mapped view in its slot, and the private constructor casts the slots
 * into final fields. No data is bound, so the flag methods only run an empty rebind cycle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/mandate_list_adapter.xml: fills each field from the view with its id. */
public final class MandateListAdapterBinding extends ViewDataBinding {
    public final android.widget.TextView tvBankName;
    public final android.widget.TextView tvMandateId;
    public final android.widget.TextView tvAmount;
    public final android.widget.TextView tvPeriod;
    public final android.widget.TextView tvStatus;
    public final android.widget.Button btnActivate;
    public final android.widget.Button btnShare;
    public final android.widget.Button btnQr;

    /**
     * Ids map to slots 1 to 8. For example, btnQr's id maps to 8, so bindings[8] becomes the
     * Button btnQr.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBankName, 1);
        sViewsWithIds.put(R.id.tvMandateId, 2);
        sViewsWithIds.put(R.id.tvAmount, 3);
        sViewsWithIds.put(R.id.tvPeriod, 4);
        sViewsWithIds.put(R.id.tvStatus, 5);
        sViewsWithIds.put(R.id.btnActivate, 6);
        sViewsWithIds.put(R.id.btnShare, 7);
        sViewsWithIds.put(R.id.btnQr, 8);
    }

    private long mDirtyFlags = -1L;

    public MandateListAdapterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 slots: the row root plus eight views, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private MandateListAdapterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvBankName = (android.widget.TextView) bindings[1];
        this.tvMandateId = (android.widget.TextView) bindings[2];
        this.tvAmount = (android.widget.TextView) bindings[3];
        this.tvPeriod = (android.widget.TextView) bindings[4];
        this.tvStatus = (android.widget.TextView) bindings[5];
        this.btnActivate = (android.widget.Button) bindings[6];
        this.btnShare = (android.widget.Button) bindings[7];
        this.btnQr = (android.widget.Button) bindings[8];
        ((View) bindings[0]).setTag(null);
        // Tagging the root lets the library return this binding for the row view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 1 and calling requestRebind schedules executeBindings, which clears the
            // flag again.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, since the flag
            // starts at -1 and invalidateAll sets it to 1.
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
