package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Base binding of the NSE onboarding host (layout broker_nse_onborading_activity): the app bar
 * binding, with the bar also under the name appbar (the name the reply listeners use for their
 * snackbars).
 */
public abstract class ActivityBrokerNseOnBoardingBinding extends AppBarBinding {
    public final AppBarLayout appbar;

    protected ActivityBrokerNseOnBoardingBinding(DataBindingComponent bindingComponent, View root,
            AppBarLayout appBar, AppBarContentBinding contentLayout, SearchItemBinding toolbarLayout) {
        super(bindingComponent, root, appBar, contentLayout, toolbarLayout);
        this.appbar = appBar;
    }
}
