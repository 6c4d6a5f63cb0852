/*
 * Fills ActivityNfoBinding from layout/activity_nfo.xml. mapBindings walks the tree into six
 * slots, and the private constructor passes slots 1 to 5 to the superclass. The superclass also
 * wraps the load-more container and its shimmer into layoutLoadMore. Because sIncludes is null, no
 * included layout is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/activity_nfo.xml: fills each field from the view with its id and the included layouts. */
public final class ActivityNfoBinding2 extends app.databinding.ActivityNfoBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back_nfo, 1);
        sViewsWithIds.put(R.id.shimmer_nfo, 2);
        sViewsWithIds.put(R.id.rv_nfo_list, 3);
        sViewsWithIds.put(R.id.ll_load_more, 4);
        sViewsWithIds.put(R.id.shimmer_load_more, 5);
    }

    /**
     * Set to all ones at declaration; the constructor's invalidateAll brings it to 0x1 straight
     * away.
     */
    private long mDirtyFlags = -1L;

    public ActivityNfoBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityNfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 asks the superclass to observe no fields. Slots 4 and 5 become both the flat
        // llLoadMore and shimmerLoadMore fields and the pair inside layoutLoadMore, so each of the
        // two names refers to one view.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (com.facebook.shimmer.ShimmerFrameLayout) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.widget.LinearLayout) bindings[4], (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]);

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
            // Reads the flag under the same lock that invalidateAll and executeBindings take, so a
            // flag set on another thread is seen here.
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
