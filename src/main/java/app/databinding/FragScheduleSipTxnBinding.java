/*
 * Ties the views of a schedule layout to a binding object. A static table gives four views with
 * ids the slots 1 to 4. The public constructor maps the inflated tree into a five-slot array, and
 * the private one hands those views, typed, to the parent binding type. One dirty flag, guarded by
 * the instance lock, tracks whether a binding pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Made from layout/frag_schedule_sip_txn.xml. Slot 0 is the root; each view with an id has the next slot; an included
 * layout is bound on its own root.
 */
public class FragScheduleSipTxnBinding extends databinding.FragScheduleSipTxnBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmerViewContainer, 1);
        sViewsWithIds.put(R.id.llContent, 2);
        sViewsWithIds.put(R.id.cvScheduleCard, 3);
        sViewsWithIds.put(R.id.recycleView, 4);
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll sets it to 1 before construction
     * ends. Any nonzero value makes hasPendingBindings report true.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragScheduleSipTxnBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: slot 0 for the root plus the four ids in sViewsWithIds. Every slot number in
        // the table must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragScheduleSipTxnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Runs outside the lock; only the flag write needs guarding. It asks the library to
        // schedule a binding pass.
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
