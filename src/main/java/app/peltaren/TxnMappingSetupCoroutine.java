/*
 * Wires the transaction type mapping screen of a SchemeMappingFragment2. invokeSuspend creates the
 * ProfileDetailPresenter adapter and a LinearLayoutManager, sets the title text, and attaches the
 * proceed and back click listeners, all on the fragment's binding. The adapter is stored on the
 * fragment before rvTxnMapping reads it back through setAdapter.
 */
package app.peltaren;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.iw.ninestar.R;

import app.adapters.ProfileDetailPresenter;
import click.ActionClickListener;

import lorvabex.broker.activity.BrokerActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "lorvabex.common.peltaren.FragTxnMapping$setUi$1", f = "FragTxnMapping.kt", l = {}, m = "invokeSuspend")
public final class TxnMappingSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SchemeMappingFragment2 fragment;

    /** The block as the transaction mapping screen starts it, with no continuation yet. */
    public TxnMappingSetupCoroutine(final SchemeMappingFragment2 fragment) {
        this(fragment, null);
    }

    public TxnMappingSetupCoroutine(final SchemeMappingFragment2 fragment, Continuation<? super TxnMappingSetupCoroutine> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies only the fragment into a new instance for the given continuation; invoke() runs
        // that copy's invokeSuspend with Unit.
        return (Continuation<Unit>) (Continuation) new TxnMappingSetupCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((TxnMappingSetupCoroutine) (Object) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons beaconX = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        SchemeMappingFragment2 schemeMappingFragment2 = this.fragment;
        // The adapter is created only when brokerActivity is set. Without one, fragment.adapter
        // becomes null and rvTxnMapping gets no adapter.
        schemeMappingFragment2.adapter = schemeMappingFragment2.brokerActivity != null ? new ProfileDetailPresenter(this.fragment.brokerActivity, this.fragment) : null;
        // The layout manager is always built from brokerActivity, whether or not it is set.
        LinearLayoutManager viewLayoutManager = new LinearLayoutManager(this.fragment.brokerActivity);
        SchemeMappingFragment2.getBinding(this.fragment).tvTitle.setText(this.fragment.getString(R.string.txt_transaction_type_mapping));
        BrokerActivity brokerActivity = this.fragment.brokerActivity;
        SchemeMappingFragment2.getBinding(this.fragment).rvTxnMapping.setLayoutManager(viewLayoutManager);
        SchemeMappingFragment2.getBinding(this.fragment).rvTxnMapping.setAdapter(this.fragment.adapter);
        // Each click listener holds the fragment plus a fixed int, 1 for proceed and 25 for back;
        // the handling lives in ClickDispatcher and ActionClickListener.
        SchemeMappingFragment2.getBinding(this.fragment).btnProceed.setOnClickListener(new ClickDispatcher(1, this.fragment));
        SchemeMappingFragment2.getBinding(this.fragment).layoutToolbar.ivBack.setOnClickListener(new ActionClickListener(25, this.fragment));
        return Unit.INSTANCE;
    }
}
