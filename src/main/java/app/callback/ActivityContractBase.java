/*
 * An abstract type with no body that gathers Hilt's fragment-level entry points and component
 * marker together with the fragment injector and listener interfaces from the kyc, sip, peltaren
 * and transactions packages. A concrete subclass must implement every method these interfaces
 * declare, so adding an interface here adds to what that subclass must provide.
 */
package app.callback;

import app.peltaren.BankDetailsFragment;
import app.peltaren.CasListListener;
import app.peltaren.CasSourceListener;
import app.peltaren.ImportStepListener;
import app.peltaren.ResultListener;
import app.peltaren.SchemeMappingListener;
import app.peltaren.StepCallback;
import app.callbacks.FragmentInjector;
import app.sip.FragmentSelectionListener;
import app.sip.SipScheduleCallback;
import app.sip.SipMainContainerCallback;
import app.transactions.TransactionFlowInjector;
import app.transactions.TransactionFragmentInjector;

public abstract class ActivityContractBase implements dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent,
        FragmentInjector,
        app.kyc.ui.FragmentInjector,
        FragmentSelectionListener,
        SipScheduleCallback
        ,SipMainContainerCallback, BankDetailsFragment,
        CasSourceListener,
        app.peltaren.FragmentInjector,
        ImportStepListener, app.peltaren.SchemeRequest, CasListListener, ResultListener,
        SchemeMappingListener, StepCallback, TransactionFragmentInjector, TransactionFlowInjector, dagger.hilt.android.components.FragmentComponent {

}
