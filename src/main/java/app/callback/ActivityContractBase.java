package app.callback;

import app.peltaren.BankDetailsFragment;
import app.peltaren.CasFragmentInjector;
import app.peltaren.CasListListener;
import app.peltaren.CasSourceListener;
import app.peltaren.ImportStepListener;
import app.peltaren.ResultListener;
import app.peltaren.SchemeMappingListener;
import app.peltaren.StepCallback;
import app.fragments.FragmentInjector;
import app.sip.FragmentSelectionListener;
import app.sip.SipScheduleCallback;
import app.sip.SipMainContainerCallback;
import app.transactions.TransactionFlowInjector;
import app.transactions.TransactionFragmentInjector;

/**
 * Empty abstract base. It only combines the fragment, SIP, CAS import and transaction callback
 * interfaces listed.
 */
public abstract class ActivityContractBase implements y8.a_2.b_2,
        b9.a_2,
        FragmentInjector,
        app.sip.FragmentInjector,
        FragmentSelectionListener,
        SipScheduleCallback
        ,SipMainContainerCallback, BankDetailsFragment,
        CasSourceListener,
        CasFragmentInjector,
        ImportStepListener, CasListListener, ResultListener,
        SchemeMappingListener, StepCallback, TransactionFragmentInjector, TransactionFlowInjector {

}
