/*
 * Sets up the CAS list screen of a CasListFragment. invokeSuspend uses runBlocking on the calling
 * thread to run two nested blocks: one builds the CasListAdapter and the other a vertical
 * LinearLayoutManager. It attaches both to the casList RecyclerView and gives swipeRefreshLayout a
 * CallbackDispatcher as its refresh listener. The adapter is stored in fragment.adapter before
 * setAdapter reads it back, and the CAS list response handler skips setItems while that field is
 * null.
 */
package app.peltaren;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.CasListAdapter;
import app.portfolio.CallbackDispatcher;

import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

@DebugMetadata(c = "lorvabex.common.peltaren.FragCasList$setUi$1", f = "FragCasList.kt", l = {}, m = "invokeSuspend")
public final class CasListSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CasListFragment fragment;

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons beaconX = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        try {
        // runBlocking holds the current thread until the factory block returns its CasListAdapter.
        // The block never suspends, so it completes at once.
        this.fragment.adapter = (CasListAdapter) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new CasListAdapterFactory(this.fragment, null));
        RecyclerView.LayoutManager viewLayoutManager = (RecyclerView.LayoutManager) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new CasListLayoutManagerFactory(this.fragment, null));
        // The layout manager is set before the adapter, and both go on the same casList view from
        // the fragment's binding.
        CasListFragment.getBinding(this.fragment).casList.setLayoutManager(viewLayoutManager);
        CasListFragment.getBinding(this.fragment).casList.setAdapter(this.fragment.adapter);
        CasListFragment.getBinding(this.fragment).swipeRefreshLayout.setOnRefreshListener(new CallbackDispatcher(12, this.fragment));
        return Unit.INSTANCE;
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    // Stores the fragment and hands the continuation to SuspendLambda with arity 2.
    public CasListSetupCoroutine(final CasListFragment casListFragment, Continuation<? super CasListSetupCoroutine> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.fragment = casListFragment;
    }

    // Each copy from create() is bound to the same fragment, and invoke() runs invokeSuspend() on that copy.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CasListSetupCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((CasListSetupCoroutine) (Object) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @DebugMetadata(c = "lorvabex.common.peltaren.FragCasList$setUi$1$1", f = "FragCasList.kt", l = {}, m = "invokeSuspend")
    public static final class CasListAdapterFactory extends SuspendLambda implements Function2<Object, Object, Object> {
        public final CasListFragment fragment;

        @Override
        public final Object invokeSuspend(Object result) {
            CoroutineSingletons beaconX = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            ClientActivity clientActivity = fragment.clientActivity;
            if (clientActivity != null) {
                return new CasListAdapter(clientActivity, fragment);
            }
            BrokerActivity brokerActivity = fragment.brokerActivity;
            // With neither activity set, checkNotNull throws a NullPointerException, and
            // runBlocking rethrows it out of the setup block.
            Intrinsics.checkNotNull(brokerActivity);
            return new CasListAdapter(brokerActivity, fragment);
        }

        public CasListAdapterFactory(final CasListFragment casListFragment, Continuation<? super CasListAdapterFactory> continuation) {
            super(2, (Continuation<Object>) continuation);
            this.fragment = casListFragment;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new CasListAdapterFactory(this.fragment, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object p0, Object p1) {
            return ((CasListAdapterFactory) (Object) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
        }
    }

    // Both branches build the same vertical LinearLayoutManager, so the layout does not depend on which
    // activity is present.
    @DebugMetadata(c = "lorvabex.common.peltaren.FragCasList$setUi$1$mLayoutManager$1", f = "FragCasList.kt", l = {}, m = "invokeSuspend")
    public static final class CasListLayoutManagerFactory extends SuspendLambda implements Function2<Object, Object, Object> {
        public final CasListFragment fragment;

        @Override
        public final Object invokeSuspend(Object result) {
            CoroutineSingletons beaconX = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            // clientActivity wins when both activities are set, the same order the adapter factory
            // uses.
            return fragment.clientActivity != null ? new LinearLayoutManager(fragment.clientActivity) : new LinearLayoutManager(fragment.brokerActivity);
        }

        public CasListLayoutManagerFactory(final CasListFragment casListFragment, Continuation<? super CasListLayoutManagerFactory> continuation) {
            super(2, (Continuation<Object>) continuation);
            this.fragment = casListFragment;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new CasListLayoutManagerFactory(this.fragment, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object p0, Object p1) {
            return ((CasListLayoutManagerFactory) (Object) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
