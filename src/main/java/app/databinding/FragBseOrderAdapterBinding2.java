/*
 * Fills the abstract order-row binding from an inflated view tree. A static table gives each of
 * fourteen view ids its slot, and mapBindings gathers them into a fifteen-slot array. The private
 * constructor casts each slot to the type the parent constructor expects, tags the root with this
 * binding, and calls invalidateAll. executeBindings has nothing to set and only clears the dirty
 * word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Made from layout/frag_bse_order_adapter.xml. Slot 0 is the root; each view with an id has the next slot; an included
 * layout is bound on its own root.
 */
public class FragBseOrderAdapterBinding2 extends FragBseOrderAdapterBinding {
    /**
     * Slot numbers follow the parent constructor's parameter order, so slot n becomes the nth view
     * argument. Example: tvAmount is slot 8 and the eighth view passed up.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detailsLayout, 1);
        sViewsWithIds.put(R.id.tvClientName, 2);
        sViewsWithIds.put(R.id.tvOrderType, 3);
        sViewsWithIds.put(R.id.tvSchemeName, 4);
        sViewsWithIds.put(R.id.tvOrderNumber, 5);
        sViewsWithIds.put(R.id.tvDate, 6);
        sViewsWithIds.put(R.id.tvAmountLabel, 7);
        sViewsWithIds.put(R.id.tvAmount, 8);
        sViewsWithIds.put(R.id.tvStatus, 9);
        sViewsWithIds.put(R.id.tvRemarks, 10);
        sViewsWithIds.put(R.id.refreshLayout, 11);
        sViewsWithIds.put(R.id.ivRefreshIcon, 12);
        sViewsWithIds.put(R.id.payNowLayout, 13);
        sViewsWithIds.put(R.id.tvPayNow, 14);
    }

    /**
     * Public, and all bits set at creation; the constructor's invalidateAll narrows it to 0x1
     * before any pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragBseOrderAdapterBinding2(DataBindingComponent bindingComponent, View root) {
        // Fifteen is slot 0 for the root plus the fourteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private FragBseOrderAdapterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of another type under one of these ids makes its cast throw ClassCastException.
        // An id the layout lacks reaches the parent as null.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // The tag lets DataBindingUtil.getBinding return this instance for the row's root.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released; the scheduled pass ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings zeroes the word.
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
