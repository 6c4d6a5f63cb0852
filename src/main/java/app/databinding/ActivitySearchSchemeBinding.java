/*
 * Builds the binding of the scheme search screen: mapBindings fills a four-slot array with the
 * root and the toolbar, shimmer layout and result list found by id, and the private constructor
 * passes slots 1 to 3 to SearchCardListBinding. Tagging the root with this binding and calling
 * invalidateAll follow, so one rebind is queued at construction. executeBindings has nothing to
 * set and only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/activity_search_scheme.xml: fills each field from the view with its id and the included layouts. */
public final class ActivitySearchSchemeBinding extends databinding.SearchCardListBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.shimmer_search_scheme, 2);
        sViewsWithIds.put(R.id.rv_search_schemes, 3);
    }

    private long mDirtyFlags = -1L;

    public ActivitySearchSchemeBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is one more than the highest slot, 3, held by rv_search_schemes; the array must be at
        // least that long or mapping that view fails.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivitySearchSchemeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.Toolbar) bindings[1], (com.facebook.shimmer.ShimmerFrameLayout) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[3]);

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
