/*
 * Holds the app bar, the header and page-checker bindings, and the kycSwitch text view of the BSE
 * onboarding layout as final fields, each stored once from a constructor argument. The subclass
 * builds the nested bindings and passes them in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Views of layout broker_bse_onborading_activity, as its callers read them; BrokerBseOnboradingActivityBinding binds them. */
public abstract class BseOnboardingBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appbar;
    public final BrokerBseOnboradingHeaderBinding mOnboardingHeader;
    public final BrokerBseOnboradingPageCheckerBinding mPageChecker;
    public final android.widget.TextView kycSwitch;

    /**
     * The header and page-checker arguments are bindings, so callers reach their children through
     * them; every value is stored as given.
     */
    protected BseOnboardingBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, BrokerBseOnboradingHeaderBinding mOnboardingHeader, BrokerBseOnboradingPageCheckerBinding mPageChecker, android.widget.TextView kycSwitch) {
        super(bindingComponent, root, localFieldCount);
        this.appbar = appbar;
        this.mOnboardingHeader = mOnboardingHeader;
        this.mPageChecker = mPageChecker;
        this.kycSwitch = kycSwitch;
    }
}
