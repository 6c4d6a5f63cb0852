/*
 * Exposes the views of a scheme list screen. mapBindings puts the root at slot 0 and eight
 * id-listed views at slots 1 to 8 of a nine-slot array. The constructor casts them into fields
 * whose names differ from the ids, and nine fields are filled from eight slots because two of them
 * share one view. The layout binds no variables, so the dirty flag only records whether a rebind
 * is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/content_top_scheme.xml: fills each field from the view with its id and the included layouts. */
public final class ContentVelvoZoBinding extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.textfield.TextInputLayout tiCategory;
    public final android.widget.AutoCompleteTextView objectiveDropdown;
    /**
     * The same object as rvReturnFilter; both come from the view with id rv_return_filter.
     */
    public final androidx.recyclerview.widget.RecyclerView returnsRecycler;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmer;
    public final android.widget.LinearLayout errorView;
    public final androidx.recyclerview.widget.RecyclerView schemesRecycler;
    public final android.widget.LinearLayout loadingMore;
    public final lorvabex.utils.indicator.AVLoadingIndicatorView loader;
    public final androidx.recyclerview.widget.RecyclerView rvReturnFilter;
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids and field names differ, so follow the slot: actv_objective is slot 2 and becomes
        // objectiveDropdown, shimmer_top_scheme is slot 4 and becomes shimmer, and loader_more is
        // slot 8 and becomes loader.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ti_category, 1);
        sViewsWithIds.put(R.id.actv_objective, 2);
        sViewsWithIds.put(R.id.rv_return_filter, 3);
        sViewsWithIds.put(R.id.shimmer_top_scheme, 4);
        sViewsWithIds.put(R.id.error_view, 5);
        sViewsWithIds.put(R.id.rv_top_schemes, 6);
        sViewsWithIds.put(R.id.ll_loading_more, 7);
        sViewsWithIds.put(R.id.loader_more, 8);
    }

    private long mDirtyFlags = -1L;

    public ContentVelvoZoBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus slots 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ContentVelvoZoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tiCategory = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.objectiveDropdown = (android.widget.AutoCompleteTextView) bindings[2];
        this.returnsRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.shimmer = (com.facebook.shimmer.ShimmerFrameLayout) bindings[4];
        this.errorView = (android.widget.LinearLayout) bindings[5];
        this.schemesRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.loadingMore = (android.widget.LinearLayout) bindings[7];
        this.loader = (lorvabex.utils.indicator.AVLoadingIndicatorView) bindings[8];
        // Copies the reference instead of reading slot 3 again. This line must come after
        // returnsRecycler is assigned, since reading a final field before its assignment does not
        // compile.
        this.rvReturnFilter = returnsRecycler;

        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs last, once every field is set; it leaves the flag at 1 and schedules a rebind.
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
            // Only clears the flag; no view is changed.
            mDirtyFlags = 0;
        }

    }
}
