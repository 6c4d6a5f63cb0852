/*
 * Coroutine body that sets up the scheme-mapping screen. It creates a ProfileDetailPresenter bound
 * to the fragment's broker activity and attaches it, with a vertical LinearLayoutManager, to the
 * scheme list. It then sets the title text and wires the proceed and cancel buttons, each listener
 * holding this fragment. It never suspends, and it needs the fragment's view binding to be
 * available when it runs.
 */
package app.peltaren;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.adapters.ProfileDetailPresenter;
import kotlinx.coroutines.CoroutineScope;
import lorvabex.broker.activity.BrokerActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "lorvabex.common.peltaren.FragSchemeMapping$setUi$1", f = "FragSchemeMapping.kt", l = {}, m = "invokeSuspend")
public final class SchemeMappingSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SchemeMappingFragment fragment;

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows a failure result the coroutine was resumed with, before any view
        // is touched.
        ResultKt.throwOnFailure(object);
        SchemeMappingFragment fragment = this.fragment;
        BrokerActivity activity = fragment.brokerActivity;
        // Without a broker activity, the adapter stays null and the list is attached with no
        // adapter.
        fragment.adapter = activity != null ? new ProfileDetailPresenter(activity, fragment) : null;
        BrokerActivity host = fragment.brokerActivity;
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the normal item order
        // rather than a reversed one.
        LinearLayoutManager _layoutManager = new LinearLayoutManager(host, 1, false);
        SchemeMappingFragment.getBinding(fragment).titleText.setText(fragment.getString(com.iw.ninestar.R.string.map_all_schemes_to_proceed));
        RecyclerView _recyclerView = SchemeMappingFragment.getBinding(fragment).schemeList;
        SchemeMappingFragment fragment2 = fragment;
        _recyclerView.setLayoutManager(_layoutManager);
        // The adapter field is read after it was assigned above, so the list gets the new
        // presenter, or null.
        _recyclerView.setAdapter(fragment2.adapter);
        SchemeMappingFragment.getBinding(fragment).btnProceed.setOnClickListener(new app.broker.ui.ClickDispatcher(29, fragment));
        SchemeMappingFragment.getBinding(fragment).footer.btnCancel.setOnClickListener(new SchemeMappingClickListener(0, fragment));
        return Unit.INSTANCE;
    }

    public SchemeMappingSetupCoroutine(SchemeMappingFragment fragment, Continuation<? super SchemeMappingSetupCoroutine> continuation) {
        super(2, (Continuation) continuation);


        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // The new instance keeps the fragment and takes only the new continuation.
        return (Continuation<Unit>) (Continuation) new SchemeMappingSetupCoroutine(fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Unit is not a failure result, so throwOnFailure inside invokeSuspend passes.
        return ((SchemeMappingSetupCoroutine) (Object) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }
}
