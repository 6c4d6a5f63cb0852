/*
 * Fills injected fields on the app's fragments and screens from the providers held by
 * AppComponent, and forwards the view-model factory request to its ViewModelComponent. Each method
 * takes one target, reads the session, context or repository provider, and assigns the results to
 * that target's public fields. Base URLs come from ConfigProvider.getBaseUrl, read on each
 * injection. The app-level providers are DoubleCheck-wrapped, so all targets under one
 * AppComponent share the same UserSession, Context and repository instances.
 */
package app.callback;

import android.content.Context;

import app.callbacks.ApiFormScreenSecond;
import app.peltaren.CasArnListFragment;
import app.peltaren.PeltaRenFragment;
import app.peltaren.CasListFragment;
import app.peltaren.CasOtpFragment;
import app.peltaren.SchemeMappingFragment;
import app.peltaren.SchemeMappingFragment2;
import app.peltaren.SchemeSearchBottomSheetFragment;
import app.peltaren.SchemeSearchSheet;
import app.kyc.ui.FilterFragment;
import app.sip.MySipFragment;
import app.sip.SipMainContainerFragment;
import app.sip.SipScheduleFragment;
import app.transactions.BondShareFragment;
import app.transactions.TransactionFragment;
import app.util.UserSession;

public final class ActivityInjector extends ActivityContractBase {
    public final AppComponent appComponent;
    public final ViewModelComponent viewModelComponent;

    public ActivityInjector(AppComponent appComponent, ViewModelComponent viewModelComponent) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
    }

    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // ViewModelComponent builds the factory, pairing its two view-model keys with a new
        // ComponentHolder on each call.
        return this.viewModelComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public final void inject(ApiFormScreenSecond apiFormScreenSecond) {
        // Resolving the context here creates the Context binding on first use. getClass serves
        // only as a null check on the argument.
        Context context = this.appComponent.contextProvider.get();
        apiFormScreenSecond.getClass();
    }

    @Override
    public final void injectFragment(CasArnListFragment casArnListFragment) {
        // This session is the same cached UserSession that AuthInterceptor holds inside the OkHttp
        // client, so changes made through it are seen by network calls. baseUrl is read fresh on
        // each injection.
        casArnListFragment.mSession = this.appComponent.sessionProvider.get();
        casArnListFragment.baseUrl = app.network.ConfigProvider.getBaseUrl();
        casArnListFragment.mContext = this.appComponent.contextProvider.get();
    }

    @Override
    public final void onStep(PeltaRenFragment peltaRenFragment) {
        peltaRenFragment.session = this.appComponent.sessionProvider.get();
    }

    @Override
    public final void inject(app.peltaren.GoalAdapter importScreen) {
        // The broker's import screen has no injected member.
    }

    @Override
    public final void onListReady(CasListFragment casListFragment) {
        casListFragment.session = this.appComponent.sessionProvider.get();
    }

    @Override
    public final void onResult(CasOtpFragment casOtpFragment) {
        casOtpFragment.mSession = this.appComponent.sessionProvider.get();
    }

    @Override
    public final void onStepChanged(SchemeMappingFragment2 schemeMappingFragment2) {
        // Takes the same three values as CasArnListFragment, with the session stored in a field
        // named session rather than mSession.
        schemeMappingFragment2.session = this.appComponent.sessionProvider.get();
        schemeMappingFragment2.baseUrl = app.network.ConfigProvider.getBaseUrl();
        schemeMappingFragment2.mContext = this.appComponent.contextProvider.get();
    }

    @Override
    public final void onChanged(SchemeMappingFragment schemeMappingFragment) {
        schemeMappingFragment.session = this.appComponent.sessionProvider.get();
        schemeMappingFragment.baseUrl = app.network.ConfigProvider.getBaseUrl();
        schemeMappingFragment.mContext = this.appComponent.contextProvider.get();
    }

    /**
     * This sheet gets no session, only the base URL and the context.
     */
    @Override
    public final void onEvent(SchemeSearchSheet schemeSearchSheet) {
        schemeSearchSheet.baseUrl = app.network.ConfigProvider.getBaseUrl();
        schemeSearchSheet.mContext = this.appComponent.contextProvider.get();
    }

    @Override
    public final void injectSchemeSearchBottomSheetFragment(SchemeSearchBottomSheetFragment schemeSearchBottomSheetFragment) {
        // Resolving the session builds the UserSession on first use. getClass acts as the null
        // check on the fragment.
        UserSession userSession = this.appComponent.sessionProvider.get();
        schemeSearchBottomSheetFragment.getClass();
    }

    @Override
    public final void inject(FilterFragment filterFragment) {
        // FilterFragment is the one target here that takes both the session and the repository
        // provider's instance.
        filterFragment.session = this.appComponent.sessionProvider.get();
        filterFragment.repository = this.appComponent.repositoryProvider.get();
    }

    @Override
    public final void onFragmentSelected(MySipFragment mySipFragment) {
        mySipFragment.session = this.appComponent.sessionProvider.get();
        mySipFragment.baseUrl = app.network.ConfigProvider.getBaseUrl();
    }

    @Override
    public final void onSipListReady(SipMainContainerFragment sipMainContainerFragment) {
        // The repository binding is stored in a field named dispatcherProvider. It is the same
        // cached instance that FilterFragment receives.
        sipMainContainerFragment.dispatcherProvider = this.appComponent.repositoryProvider.get();
    }

    @Override
    public final void onScheduleReady(SipScheduleFragment sipScheduleFragment) {
        sipScheduleFragment.session = this.appComponent.sessionProvider.get();
        sipScheduleFragment.baseUrl = app.network.ConfigProvider.getBaseUrl();
    }

    @Override
    public final void injectBondShareFragment(BondShareFragment bondShareFragment) {
        // The bond-share and transaction fragments need only the session.
        bondShareFragment.session = this.appComponent.sessionProvider.get();
    }

    @Override
    public final void injectTransactionFragment(TransactionFragment transactionFragment) {
        transactionFragment.session = this.appComponent.sessionProvider.get();
    }
}
