/*
 * Binds a layout made of direct views and two included layouts, using six slots.
 * content_mfu_profile_tool_bar goes in slot 1 and content_no_inv_profile in slot 3, with the
 * shimmer view, the list and the button at 2, 4 and 5. The constructor passes them to the
 * MfuProfileBinding superclass, makes this the containing binding of both children and marks
 * everything dirty. Invalidation, pending checks and binding passes then cover this binding and
 * both children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/activity_choose_on_board_mfu_profile.xml: fills each field from the view with its id and the included layouts. */
public final class ActivityChooseOnBoardMfuProfileBinding extends app.databinding.MfuProfileBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the six slots; index 0 places both includes under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"content_mfu_profile_tool_bar", "content_no_inv_profile"}, new int[] {1, 3}, new int[] {R.layout.content_mfu_profile_tool_bar, R.layout.content_no_inv_profile});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmerMfuProfile, 2);
        sViewsWithIds.put(R.id.rvOnBoardMfuProfile, 4);
        sViewsWithIds.put(R.id.btnAddProfile, 5);
    }

    private long mDirtyFlags = -1L;

    public ActivityChooseOnBoardMfuProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityChooseOnBoardMfuProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (app.databinding.ProfileToolBarBinding) bindings[1],
                (com.facebook.shimmer.ShimmerFrameLayout) bindings[2],
                (app.databinding.ContentNoInvProfileBinding) bindings[3],
                (androidx.recyclerview.widget.RecyclerView) bindings[4],
                (android.widget.Button) bindings[5],
                (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]);
        if (this.layoutHeader != null) {
            // Linking the child to this binding routes the child's rebind requests up through this
            // one.
            this.layoutHeader.mContainingBinding = this;
        }
        if (this.layoutNoData != null) {
            this.layoutNoData.mContainingBinding = this;
        }
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        if (layoutHeader != null) layoutHeader.invalidateAll();
        if (layoutNoData != null) layoutNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, even when this mask is clear.
        if (layoutHeader != null && layoutHeader.hasPendingBindings()) {
            return true;
        }
        if (layoutNoData != null && layoutNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Children bind after this mask is cleared, each through its own pending pass.
        if (layoutHeader != null) layoutHeader.executePendingBindings();
        if (layoutNoData != null) layoutNoData.executePendingBindings();
    }
}
