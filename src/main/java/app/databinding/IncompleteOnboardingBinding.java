/*
 * Declares the view fields that callers read for the incomplete onboarding screen and for the
 * on-board profile list, leaving the binding itself to subclasses. Each of the two constructors
 * fills the fields its layout has and sets the rest to null, so a caller must know which layout an
 * instance came from before reading a field. Included layouts appear as their own binding objects.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Views of layout frag_broker_incomplete_onboarding, as its callers read them; FragBrokerIncompleteOnboardingBinding binds them. */
public abstract class IncompleteOnboardingBinding extends ViewDataBinding {
    /**
     * Set by the first constructor; the second leaves expandableLayout, paginationLoader,
     * loaderLayout, noDataLayout and layoutNseOnboarding null.
     */
    public final app.broker.onboarding.ExpandableLayout expandableLayout;
    public final com.facebook.shimmer.ShimmerFrameLayout loadingView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final FragBrokerIncompleteOnboardingPagingBinding paginationLoader;
    public final FragBrokerIncompleteOnboardingLoaderBinding loaderLayout;
    public final FragBrokerIncompleteOnboardingEmptyBinding noDataLayout;
    public final FragBrokerIncompleteOnboardingEmptyBinding layoutNseOnboarding;
    /** The paging loader and empty-state includes of the on-board profile list (OnBoardProfileBinding). */
    public final LoadingContainerBinding incLoadingForPagination;
    public final ContentNoInvProfileBinding incNoInvProfile;

    protected IncompleteOnboardingBinding(Object bindingComponent, View root, int localFieldCount, app.broker.onboarding.ExpandableLayout expandableLayout, com.facebook.shimmer.ShimmerFrameLayout loadingView, androidx.recyclerview.widget.RecyclerView recyclerView, FragBrokerIncompleteOnboardingPagingBinding paginationLoader, FragBrokerIncompleteOnboardingLoaderBinding loaderLayout, FragBrokerIncompleteOnboardingEmptyBinding noDataLayout) {
        // localFieldCount is passed straight through, so the subclass decides how many observable
        // fields the base class tracks.
        super(bindingComponent, root, localFieldCount);
        this.expandableLayout = expandableLayout;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.paginationLoader = paginationLoader;
        this.loaderLayout = loaderLayout;
        this.noDataLayout = noDataLayout;
        // layoutNseOnboarding is the same object as noDataLayout, not a second include; changing
        // views through one changes what the other shows.
        this.layoutNseOnboarding = noDataLayout;
        this.incLoadingForPagination = null;
        this.incNoInvProfile = null;
    }

    /** The on-board profile list's layout (OnBoardProfileBinding): two includes, the list and its shimmer. */
    protected IncompleteOnboardingBinding(Object bindingComponent, View root, LoadingContainerBinding incLoadingForPagination, ContentNoInvProfileBinding incNoInvProfile, androidx.recyclerview.widget.RecyclerView recyclerView, com.facebook.shimmer.ShimmerFrameLayout loadingView) {
        // Two local field slots are fixed here rather than taken from the subclass.
        super(bindingComponent, root, 2);
        this.expandableLayout = null;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.paginationLoader = null;
        this.loaderLayout = null;
        this.noDataLayout = null;
        this.layoutNseOnboarding = null;
        this.incLoadingForPagination = incLoadingForPagination;
        this.incNoInvProfile = incNoInvProfile;
    }
}
