/*
 * Supplies the concrete view lookup for the frag_cas_list layout. mapBindings fills an eight-slot
 * array from the inflated tree, and the private constructor casts each slot and passes them in
 * order to FragCasListBinding's constructor. It then tags the root and schedules a first rebind.
 * With no variables, executeBindings only clears the dirty flag. The static helpers delegate to
 * FragCasListBinding and cast the result to this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Generated-style binding of layout frag_cas_list: maps its views into app.databinding.FragCasListBinding. */
public class FragCasListBinding2 extends app.databinding.FragCasListBinding {
    /**
     * Slot 0 is the root FrameLayout, so ids start at 1. etSearch's slot 7 is the highest, which
     * is why mapBindings is asked for 8 slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.shimmerViewContainer, 3);
        sViewsWithIds.put(R.id.shimmerRow, 4);
        sViewsWithIds.put(R.id.linerNoData, 5);
        sViewsWithIds.put(R.id.tvNoData, 6);
        sViewsWithIds.put(R.id.etSearch, 7);
    }

    private long mDirtyFlags = -1L;


    public FragCasListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragCasListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot put in sViewsWithIds. For example, R.id.recyclerView
        // is put at 2, and bindings[2] goes in as the RecyclerView argument, which the base also
        // stores as casList and rvList.
        super(bindingComponent, root, (android.widget.FrameLayout) bindings[0], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[2], (com.facebook.shimmer.ShimmerFrameLayout) bindings[3], (android.view.View) bindings[4], (android.widget.LinearLayout) bindings[5], (android.widget.TextView) bindings[6], (android.widget.EditText) bindings[7]);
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

    public static FragCasListBinding2 inflate(android.view.LayoutInflater inflater) {
        // The cast succeeds only when DataBindingUtil built a FragCasListBinding2 for this layout;
        // any other FragCasListBinding subclass throws ClassCastException here.
        return (FragCasListBinding2) app.databinding.FragCasListBinding.inflate(inflater);
    }

    public static FragCasListBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (FragCasListBinding2) app.databinding.FragCasListBinding.inflate(inflater, parent, attachToParent);
    }

    public static FragCasListBinding2 bind(View view) {
        return (FragCasListBinding2) app.databinding.FragCasListBinding.bind(view);
    }
}
