package app.peltaren;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.iw.ninestar.R;

import adapter.ProfileDetailPresenter;
import click.ActionClickListener;

import lorvabex.broker.activity.BrokerActivity;

/**
 * Sets up the transaction type mapping screen: the title, the list with its adapter, and the
 * proceed and back buttons.
 */
@rd.e(c = "lorvabex.common.peltaren.FragTxnMapping$setUi$1", f = "FragTxnMapping.kt", l = {}, m = "invokeSuspend")
public final class TxnMappingSetupCoroutine extends rd.h_2 implements wd.p_2 {
    public final SchemeMappingFragment2 fragment;

    public TxnMappingSetupCoroutine(final SchemeMappingFragment2 fragment, pd.d_2<? super TxnMappingSetupCoroutine> continuation) {
        super(2, (pd.d_2<Object>) continuation);
        this.fragment = fragment;
    }

    @Override
    public final pd.d_2<ld.m_2> a(Object obj, pd.d_2<?> continuation) {
        return (pd.d_2<ld.m_2>) (pd.d_2) new TxnMappingSetupCoroutine(this.fragment, (pd.d_2) continuation);
    }

    @Override
    public final Object i(Object p0, Object p1) {
        return ((TxnMappingSetupCoroutine) (Object) a((fe.b0) p0, (pd.d_2) p1)).m(ld.m_2.a);
    }

    @Override
    public final Object m(Object result) {
        qd.a_2 beaconX = qd.a_2.COROUTINE_SUSPENDED;
        ld.j_2.b(result);
        SchemeMappingFragment2 schemeMappingFragment2 = this.fragment;
        // An adapter is created only when a broker activity is present. Without one, the list gets
        // a null adapter and shows no rows.
        schemeMappingFragment2.adapter = schemeMappingFragment2.brokerActivity != null ? new ProfileDetailPresenter(this.fragment.brokerActivity, this.fragment) : null;
        LinearLayoutManager viewLayoutManager = new LinearLayoutManager(1);
        SchemeMappingFragment2.getBinding(this.fragment).tvTitle.setText(this.fragment.j0(R.string.txt_transaction_type_mapping));
        BrokerActivity brokerActivity = this.fragment.brokerActivity;
        // The layout manager is set before the adapter, matching the order used on the CAS list
        // screen.
        SchemeMappingFragment2.getBinding(this.fragment).rvTxnMapping.setLayoutManager(viewLayoutManager);
        SchemeMappingFragment2.getBinding(this.fragment).rvTxnMapping.setAdapter(this.fragment.adapter);
        SchemeMappingFragment2.getBinding(this.fragment).btnProceed.setOnClickListener(new ClickDispatcher(1, this.fragment));
        SchemeMappingFragment2.getBinding(this.fragment).layoutToolbar.ivBack.setOnClickListener(new ActionClickListener(25, this.fragment));
        return ld.m_2.a;
    }
}
