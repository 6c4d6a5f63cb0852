/*
 * Binds a layout of direct views plus two included layouts, filling eight slots. The includes
 * table puts content_nse_profile_tool_bar in slot 1 and content_no_inv_profile in slot 5. The id
 * table places the loader, shimmerLayout, layoutLoader, the list and the button in slots 2, 3, 4,
 * 6 and 7. These go to the BseProfileBinding superclass. The constructor then makes this the
 * parent of both child bindings and marks everything dirty, and each later invalidation, pending
 * check or pass covers the children too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/activity_choose_onboard_nse_profile.xml: fills each field from the view with its id and the included layouts. */
public final class ActivityChooseOnboardNseProfileBinding extends app.databinding.BseProfileBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"content_nse_profile_tool_bar", "content_no_inv_profile"}, new int[] {1, 5}, new int[] {R.layout.content_nse_profile_tool_bar, R.layout.content_no_inv_profile});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 2);
        sViewsWithIds.put(R.id.shimmerLayout, 3);
        sViewsWithIds.put(R.id.layoutLoader, 4);
        sViewsWithIds.put(R.id.rvOnBoardBseProfile, 6);
        sViewsWithIds.put(R.id.btnAddProfile, 7);
    }

    private long mDirtyFlags = -1L;

    public ActivityChooseOnboardNseProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight is the highest slot, 7, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityChooseOnboardNseProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (lorvabex.utils.indicator.AVLoadingIndicatorView) bindings[2],
                (app.databinding.ProfileToolBarBinding) bindings[1],
                (com.facebook.shimmer.ShimmerFrameLayout) bindings[3],
                new app.databinding.ProfileLoaderViews((View) bindings[4]),
                (app.databinding.ContentNoInvProfileBinding) bindings[5],
                (androidx.recyclerview.widget.RecyclerView) bindings[6],
                (android.widget.Button) bindings[7]);
        if (this.searchLayout != null) {
            // Each non-null child is given this binding as its container, so its rebind requests
            // go through this binding.
            this.searchLayout.mContainingBinding = this;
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
        if (searchLayout != null) searchLayout.invalidateAll();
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
        // A child with pending work makes this binding report pending too.
        if (searchLayout != null && searchLayout.hasPendingBindings()) {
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
        // Children run their own passes only after this mask is zeroed.
        if (searchLayout != null) searchLayout.executePendingBindings();
        if (layoutNoData != null) layoutNoData.executePendingBindings();
    }
}
