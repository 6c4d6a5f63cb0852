package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;
import app.databinding.SipSummaryBaseBinding;

import androidx.databinding.DataBindingComponent;

import com.iw.ninestar.R;

/**
 * Generated-style binding of fh_schedule_item: the card (slot 0), the name (2), the number of
 * entries (6) and the amount (8), as SipSummaryCardBinding maps them.
 */
public class FhScheduleItemBinding extends SipSummaryBaseBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlNameLabel, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.ivNext, 3);
        sViewsWithIds.put(R.id.rlDataLabel, 4);
        sViewsWithIds.put(R.id.tvActiveSipLabel, 5);
        sViewsWithIds.put(R.id.tvActiveSipValue, 6);
        sViewsWithIds.put(R.id.tvActiveSipAmountLabel, 7);
        sViewsWithIds.put(R.id.tvActiveSipAmount, 8);
    }


    private long mDirtyFlags = -1L;

    public FhScheduleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FhScheduleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialCardView) bindings[0], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[2]);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
