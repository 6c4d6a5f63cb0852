package app.peltaren;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.CasListAdapter;
import app.portfolio.CallbackDispatcher;

import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;

/**
 * Builds the list adapter and layout manager, attaches them to casList, and wires pull-to-refresh
 * to the fragment.
 */
@rd.e(c = "lorvabex.common.peltaren.FragCasList$setUi$1", f = "FragCasList.kt", l = {}, m = "invokeSuspend")
public final class CasListSetupCoroutine extends rd.h_2 implements wd.p_2 {
    public final CasListFragment fragment;

    @Override
    public final Object m(Object result) {
        qd.a_2 beaconX = qd.a_2.COROUTINE_SUSPENDED;
        ld.j_2.b(result);
        // The adapter is stored on the fragment first because setAdapter below reads it back from
        // that field, and the refresh path uses the same instance.
        this.fragment.adapter = (CasListAdapter) f6.d_2.x(new CasListAdapterFactory(this.fragment, null));
        RecyclerView.LayoutManager viewLayoutManager = (RecyclerView.LayoutManager) f6.d_2.x(new CasListLayoutManagerFactory(this.fragment, null));
        // The layout manager is attached before the adapter so the list can lay out rows as soon
        // as it has data.
        CasListFragment.getBinding(this.fragment).casList.setLayoutManager(viewLayoutManager);
        CasListFragment.getBinding(this.fragment).casList.setAdapter(this.fragment.adapter);
        CasListFragment.getBinding(this.fragment).swipeRefreshLayout.setOnRefreshListener(new CallbackDispatcher(12, this.fragment));
        return ld.m_2.a;
    }

    public CasListSetupCoroutine(final CasListFragment casListFragment, pd.d_2<? super CasListSetupCoroutine> continuation) {
        super(2, (pd.d_2<Object>) continuation);
        this.fragment = casListFragment;
    }

    // Each copy from a() is bound to the same fragment, and i() runs m() on that copy.
    @Override
    public final pd.d_2<ld.m_2> a(Object obj, pd.d_2<?> continuation) {
        return (pd.d_2<ld.m_2>) (pd.d_2) new CasListSetupCoroutine(this.fragment, (pd.d_2) continuation);
    }

    @Override
    public final Object i(Object p0, Object p1) {
        return ((CasListSetupCoroutine) (Object) a((fe.b0) p0, (pd.d_2) p1)).m(ld.m_2.a);
    }

    // Uses the client activity as the adapter's host when it is set, and falls back to the broker
    // activity only when it is not.
    @rd.e(c = "lorvabex.common.peltaren.FragCasList$setUi$1$1", f = "FragCasList.kt", l = {}, m = "invokeSuspend")
    public static final class CasListAdapterFactory extends rd.h_2 implements wd.p_2 {
        public final CasListFragment fragment;

        @Override
        public final Object m(Object result) {
            qd.a_2 beaconX = qd.a_2.COROUTINE_SUSPENDED;
            ld.j_2.b(result);
            ClientActivity clientActivity = fragment.clientActivity;
            if (clientActivity != null) {
                return new CasListAdapter(clientActivity, fragment);
            }
            BrokerActivity brokerActivity = fragment.brokerActivity;
            xd.j_2.c(brokerActivity);
            return new CasListAdapter(brokerActivity, fragment);
        }

        public CasListAdapterFactory(final CasListFragment casListFragment, pd.d_2<? super CasListAdapterFactory> continuation) {
            super(2, (pd.d_2<Object>) continuation);
            this.fragment = casListFragment;
        }

        @Override
        public final pd.d_2<ld.m_2> a(Object obj, pd.d_2<?> continuation) {
            return (pd.d_2<ld.m_2>) (pd.d_2) new CasListAdapterFactory(this.fragment, (pd.d_2) continuation);
        }

        @Override
        public final Object i(Object p0, Object p1) {
            return ((CasListAdapterFactory) (Object) a((fe.b0) p0, (pd.d_2) p1)).m(ld.m_2.a);
        }
    }

    // Both branches build the same LinearLayoutManager(1), so the layout does not depend on which
    // activity is present.
    @rd.e(c = "lorvabex.common.peltaren.FragCasList$setUi$1$mLayoutManager$1", f = "FragCasList.kt", l = {}, m = "invokeSuspend")
    public static final class CasListLayoutManagerFactory extends rd.h_2 implements wd.p_2 {
        public final CasListFragment fragment;

        @Override
        public final Object m(Object result) {
            qd.a_2 beaconX = qd.a_2.COROUTINE_SUSPENDED;
            ld.j_2.b(result);
            return fragment.clientActivity != null ? new LinearLayoutManager(1) : new LinearLayoutManager(1);
        }

        public CasListLayoutManagerFactory(final CasListFragment casListFragment, pd.d_2<? super CasListLayoutManagerFactory> continuation) {
            super(2, (pd.d_2<Object>) continuation);
            this.fragment = casListFragment;
        }

        @Override
        public final pd.d_2<ld.m_2> a(Object obj, pd.d_2<?> continuation) {
            return (pd.d_2<ld.m_2>) (pd.d_2) new CasListLayoutManagerFactory(this.fragment, (pd.d_2) continuation);
        }

        @Override
        public final Object i(Object p0, Object p1) {
            return ((CasListLayoutManagerFactory) (Object) a((fe.b0) p0, (pd.d_2) p1)).m(ld.m_2.a);
        }
    }
}
