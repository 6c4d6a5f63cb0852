/*
 * Extends databinding.BseProfileBinding, a class with the same simple name in another package. It
 * hands the loader view to that superclass and keeps the search toolbar binding, shimmer layout,
 * loader views, empty-state binding, profile list and add button here. Fully qualified names keep
 * the two same-named types apart.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Views of the layouts that the code reads through this binding type (generated-style binding base). */
public abstract class BseProfileBinding extends databinding.BseProfileBinding {
    public final app.databinding.ProfileToolBarBinding searchLayout;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    public final app.databinding.ProfileLoaderViews layoutLoader;
    public final app.databinding.ContentNoInvProfileBinding layoutNoData;
    public final androidx.recyclerview.widget.RecyclerView rvOnBoardBseProfile;
    public final android.widget.Button btnAddProfile;

    /**
     * loader goes to the superclass constructor and is not a field here. The other six are stored
     * as given, so a null argument stays null.
     */
    protected BseProfileBinding(Object bindingComponent, View root, int localFieldCount, lorvabex.utils.indicator.AVLoadingIndicatorView loader, app.databinding.ProfileToolBarBinding searchLayout, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout, app.databinding.ProfileLoaderViews layoutLoader, app.databinding.ContentNoInvProfileBinding layoutNoData, androidx.recyclerview.widget.RecyclerView rvOnBoardBseProfile, android.widget.Button btnAddProfile) {
        super(bindingComponent, root, localFieldCount, loader);
        this.searchLayout = searchLayout;
        this.shimmerLayout = shimmerLayout;
        this.layoutLoader = layoutLoader;
        this.layoutNoData = layoutNoData;
        this.rvOnBoardBseProfile = rvOnBoardBseProfile;
        this.btnAddProfile = btnAddProfile;
    }
}
