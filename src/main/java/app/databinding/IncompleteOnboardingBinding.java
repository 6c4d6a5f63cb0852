package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Views of layout frag_broker_incomplete_onboarding, as its callers read them; FragBrokerIncompleteOnboardingBinding binds them. */
public abstract class IncompleteOnboardingBinding extends ViewDataBinding {
    public final app.broker.onboarding.ExpandableLayout expandableLayout;
    public final com.facebook.shimmer.ShimmerFrameLayout loadingView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final FragBrokerIncompleteOnboardingPagingBinding paginationLoader;
    public final FragBrokerIncompleteOnboardingLoaderBinding loaderLayout;
    public final FragBrokerIncompleteOnboardingEmptyBinding noDataLayout;
    public final FragBrokerIncompleteOnboardingEmptyBinding layoutNseOnboarding;

    protected IncompleteOnboardingBinding(Object bindingComponent, View root, int localFieldCount, app.broker.onboarding.ExpandableLayout expandableLayout, com.facebook.shimmer.ShimmerFrameLayout loadingView, androidx.recyclerview.widget.RecyclerView recyclerView, FragBrokerIncompleteOnboardingPagingBinding paginationLoader, FragBrokerIncompleteOnboardingLoaderBinding loaderLayout, FragBrokerIncompleteOnboardingEmptyBinding noDataLayout) {
        super(bindingComponent, root, localFieldCount);
        this.expandableLayout = expandableLayout;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.paginationLoader = paginationLoader;
        this.loaderLayout = loaderLayout;
        this.noDataLayout = noDataLayout;
        this.layoutNseOnboarding = noDataLayout;
    }
}
