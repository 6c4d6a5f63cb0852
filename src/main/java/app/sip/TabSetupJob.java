/*
 * Coroutine body that builds the two pager tabs for the SIP main container. It clears the
 * container's tab list, adds a schedule ScheduleFragment and a transaction one, wraps them in a
 * FragmentListPagerAdapter2 on the child fragment manager, binds that to the view pager and tab
 * layout, and then names the two tabs. It has no suspension points, so it finishes in one run.
 */
package app.sip;

import com.google.android.material.tabs.TabLayout;

import app.dashboard.FragmentListPagerAdapter2;

import databinding.FragMysipHomeBinding;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "lorvabex.client.fragments.my_sip.FragSipMainContainer$initUi$2", f = "FragSipMainContainer.kt", l = {}, m = "invokeSuspend")
public final class TabSetupJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SipMainContainerFragment this$0;

    public TabSetupJob(SipMainContainerFragment sipMainContainerFragment, Continuation<? super TabSetupJob> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = sipMainContainerFragment;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // The scope argument is ignored; each start only captures the container fragment.
        return (Continuation<Unit>) (Continuation) new TabSetupJob(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TabSetupJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if resumed with a failure.
        ResultKt.throwOnFailure(object);
        ArrayList tabs = this.this$0.tabs;
        if (tabs != null) {
            // Clearing first keeps the list at exactly two fragments when the view is created
            // again.
            tabs.clear();
        }
        ScheduleFragment scheduleFragment = new ScheduleFragment("schedule");
        ScheduleFragment scheduleFragment2 = new ScheduleFragment("transaction");
        this.this$0.tabs.add(scheduleFragment);
        this.this$0.tabs.add(scheduleFragment2);
        SipMainContainerFragment fragment = this.this$0;
        // The child fragment manager ties the tab fragments to this container's lifecycle.
        fragment.tabAdapter = new FragmentListPagerAdapter2(fragment.getChildFragmentManager(), this.this$0.tabs);

        ((FragMysipHomeBinding) this.this$0.getBinding()).viewPager.setAdapter(this.this$0.tabAdapter);
        ((FragMysipHomeBinding) this.this$0.getBinding()).tabLayout.setupWithViewPager(((FragMysipHomeBinding) this.this$0.getBinding()).viewPager);

        // setupWithViewPager rebuilds the tabs from the adapter, so the titles are set afterwards;
        // getTabAt returns null if a tab is missing.
        final TabLayout.Tab h = ((FragMysipHomeBinding) this.this$0.getBinding()).tabLayout.getTabAt(0);
        if (h != null) {
            h.setText("Schedule");
        }
        final TabLayout.Tab h2 = ((FragMysipHomeBinding) this.this$0.getBinding()).tabLayout.getTabAt(1);
        if (h2 != null) {
            h2.setText("Transaction History");
        }
        return Unit.INSTANCE;
    }
}
