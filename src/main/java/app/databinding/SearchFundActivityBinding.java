/*
 * Maps the fund search screen's tree into seven slots and passes six of its views to
 * SearchFundsBinding, which forwards them to databinding.SearchFundsBinding. Slot 4 fills both the
 * loadingView and shimmerLayout parameters. Tagging the root with this binding lets it be found
 * again from the view. The dirty flag is its only state: invalidateAll sets it and asks for a
 * rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Made from layout/search_fund_activity.xml. Slot 0 is the root; each view with an id has the next slot; an included
 * layout is bound on its own root.
 */
public class SearchFundActivityBinding extends SearchFundsBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.searchInput, 2);
        sViewsWithIds.put(R.id.ivClear, 3);
        sViewsWithIds.put(R.id.loadingView, 4);
        sViewsWithIds.put(R.id.loader, 5);
        sViewsWithIds.put(R.id.rvScheme, 6);
    }

    /**
     * Public, with all bits set until the constructor's invalidateAll narrows it to bit 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public SearchFundActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SearchFundActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] is passed twice, so loadingView and shimmerLayout receive the same
        // ShimmerFrameLayout. Slot 5 is the progress bar and slot 6 the list, matching
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Lets DataBindingUtil.getBinding find this binding from the root view.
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
            // No expressions to evaluate, so running the bindings only marks nothing pending.
            mDirtyFlags = 0;
        }
    }
}
