/*
 * Binds the onboarding profile layout, which embeds two included layouts: content_no_inv_profile
 * and content_loading_for_pagination. The static tables tell mapBindings where each include sits
 * and which ids fill slots 5 and 6. The constructor passes the included bindings, the RecyclerView
 * and the shimmer container to the base class, and then points each include back at this binding.
 * Pending work spans three objects: each override acts on this binding's own flags and then on
 * both includes, with the pagination loader first.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public final class OnBoardProfileBinding extends IncompleteOnboardingBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 7 is the slot count. The first argument of setIncludes is the slot of the parent view
        // that holds the include, so content_no_inv_profile sits under slot 0 and is stored at
        // slot 4, while content_loading_for_pagination sits under slot 1 and is stored at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"content_no_inv_profile"},
            new int[] {4},
            new int[] {com.iw.ninestar.R.layout.content_no_inv_profile});
        sIncludes.setIncludes(1,
            new String[] {"content_loading_for_pagination"},
            new int[] {3},
            new int[] {com.iw.ninestar.R.layout.content_loading_for_pagination});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.iw.ninestar.R.id.shimmer_view_container_on_board_bse_profile, 5);
        sViewsWithIds.put(com.iw.ninestar.R.id.rv_on_board_bse_profile, 6);
    }

    public OnBoardProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OnBoardProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LoadingContainerBinding) bindings[3]
            , (ContentNoInvProfileBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            );
        // link the included bindings to this containing binding
        if (this.incLoadingForPagination != null) {
            // mContainingBinding makes the included binding pass its rebind requests up to this
            // parent instead of scheduling them on its own.
            this.incLoadingForPagination.mContainingBinding = this;
        }
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        if (this.incNoInvProfile != null) {
            this.incNoInvProfile.mContainingBinding = this;
        }
        root.setTag(com.iw.ninestar.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is binary 100, so only bit 2 is set; that is enough for hasPendingBindings
                // to report true until executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
        // Both includes are reset after the parent's flags are set, and before requestRebind runs.
        incLoadingForPagination.invalidateAll();
        incNoInvProfile.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as clean only if both includes are clean too; the first one with
        // pending work ends the check.
        if (incLoadingForPagination.hasPendingBindings()) {
            return true;
        }
        if (incNoInvProfile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clearing the parent also calls executePendingBindings on each included binding.
        incLoadingForPagination.executePendingBindings();
        incNoInvProfile.executePendingBindings();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
