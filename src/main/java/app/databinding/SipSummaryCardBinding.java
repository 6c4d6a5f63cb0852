/*
 * Binds a SIP summary card. Eight ids fill slots 1–8 of a nine-slot array, and the constructor
 * gives the base class the MaterialCardView at slot 0 along with the tvActiveSipAmount,
 * tvActiveSipValue and tvName text views. The remaining mapped views are not passed to the base
 * class. Binding state is one dirty-flag word guarded by this object's lock: invalidateAll sets
 * it, hasPendingBindings tests it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class SipSummaryCardBinding extends SipSummaryBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.iw.ninestar.R.id.rlNameLabel, 1);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvName, 2);
        sViewsWithIds.put(com.iw.ninestar.R.id.ivNext, 3);
        sViewsWithIds.put(com.iw.ninestar.R.id.rlDataLabel, 4);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvActiveSipLabel, 5);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvActiveSipValue, 6);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvActiveSipAmountLabel, 7);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvActiveSipAmount, 8);
    }

    public SipSummaryCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 slots: slot 0 is the root card, and slots 1–8 are filled by id from sViewsWithIds;
        // there are no includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private SipSummaryCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // This relies on the base constructor having already set cardView, which it has, since
        // super runs before this line.
        this.cardView.setTag(null);
        root.setTag(com.iw.ninestar.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 1, so hasPendingBindings reports true
                // until the scheduled pass clears it.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
