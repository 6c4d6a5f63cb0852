/*
 * Builds the binding of the top-scheme screen, whose content comes from an included layout:
 * sIncludes tells mapBindings to put the binding of content_top_scheme, found directly under the
 * root, in slot 9, while eight views by id fill slots 1 to 8. The parent links itself to that
 * child and then forwards each binding call to it: invalidateAll marks both dirty,
 * hasPendingBindings is true if either is, and executeBindings clears its own flag before running
 * the child's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/activity_top_scheme.xml: fills each field from the view with its id and the included layouts. */
public final class ActivityVelvoZoBinding extends com.iw.ninestar.databinding.ActivityVelvoZoBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Index 0 names the root as the view holding the include, and 9 is the slot its child
        // binding lands in; IncludedLayouts(10) is sized to the same ten slots mapBindings is
        // given.
        sIncludes.setIncludes(0, new String[] {"content_top_scheme"}, new int[] {9}, new int[] {R.layout.content_top_scheme});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_view, 1);
        sViewsWithIds.put(R.id.iv_back_top_scheme, 2);
        sViewsWithIds.put(R.id.tv_toolbar_top_scheme, 3);
        sViewsWithIds.put(R.id.iv_search_top_scheme, 4);
        sViewsWithIds.put(R.id.search_view, 5);
        sViewsWithIds.put(R.id.btn_fund_pick, 6);
        sViewsWithIds.put(R.id.iv_banner, 7);
        sViewsWithIds.put(R.id.schemes_loader, 8);
    }

    private long mDirtyFlags = -1L;

    public ActivityVelvoZoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityVelvoZoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[4], (androidx.appcompat.widget.SearchView) bindings[5], (android.widget.Button) bindings[6], (android.widget.ImageView) bindings[7], (lorvabex.utils.indicator.AVLoadingIndicatorView) bindings[8], (app.databinding.ContentVelvoZoBinding) bindings[9]);
        // content is null when the include is not found, so the back-link is set only when the
        // child exists; each later call into content is guarded the same way.
        if (this.content != null) this.content.mContainingBinding = this;
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the child as well means its views are redrawn on the same rebind instead of
        // keeping stale values.
        if (content != null) content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (content != null && content.hasPendingBindings()) return true;
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Running the child's bindings inside this pass keeps the included views current whenever
        // the parent rebinds.
        if (content != null) content.executePendingBindings();
    }
}
