/*
 * Holds the views of an MFU profile screen that a subclass looks up and passes to the protected
 * constructor. The header and the no-data block are bindings of their own layouts; the rest are a
 * list, an add button and two shimmer placeholders. The class has no inflate or bind method and no
 * binding logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Views of the layouts that the code reads through this binding type (generated-style binding base). */
public abstract class MfuProfileBinding extends ViewDataBinding {
    public final app.databinding.ProfileToolBarBinding layoutHeader;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerMfuProfile;
    public final app.databinding.ContentNoInvProfileBinding layoutNoData;
    public final androidx.recyclerview.widget.RecyclerView rvOnBoardMfuProfile;
    public final android.widget.Button btnAddProfile;
    public final com.facebook.shimmer.ShimmerFrameLayout loadingView;

    /**
     * Each argument is stored in the field of the same name. Both shimmer views share one type, so
     * a subclass that swaps them still compiles and drives the wrong placeholder.
     */
    protected MfuProfileBinding(Object bindingComponent, View root, int localFieldCount, app.databinding.ProfileToolBarBinding layoutHeader, com.facebook.shimmer.ShimmerFrameLayout shimmerMfuProfile, app.databinding.ContentNoInvProfileBinding layoutNoData, androidx.recyclerview.widget.RecyclerView rvOnBoardMfuProfile, android.widget.Button btnAddProfile, com.facebook.shimmer.ShimmerFrameLayout loadingView) {
        super(bindingComponent, root, localFieldCount);
        this.layoutHeader = layoutHeader;
        this.shimmerMfuProfile = shimmerMfuProfile;
        this.layoutNoData = layoutNoData;
        this.rvOnBoardMfuProfile = rvOnBoardMfuProfile;
        this.btnAddProfile = btnAddProfile;
        this.loadingView = loadingView;
    }
}
