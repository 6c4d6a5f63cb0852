package app.sip;

import com.google.android.material.tabs.TabLayout;

import app.dashboard.FragmentListPagerAdapter2;

import databinding.FragMysipHomeBinding;

import java.util.ArrayList;

/**
 * Job that rebuilds the two tabs, schedule and transaction history, and binds them to the view
 * pager.
 */
@rd.e(c = "lorvabex.client.fragments.my_sip.FragSipMainContainer$initUi$2", f = "FragSipMainContainer.kt", l = {}, m = "invokeSuspend")
public final class TabSetupJob extends rd.h_2 implements wd.p_2 {

    public final SipMainContainerFragment this$0;

    public TabSetupJob(SipMainContainerFragment sipMainContainerFragment, pd.d_2<? super TabSetupJob> continuation) {
        super(2, (pd.d_2) continuation);
        this.this$0 = sipMainContainerFragment;
    }

    @Override
    public final pd.d_2<ld.m_2> a(Object object, pd.d_2<?> continuation) {
        return (pd.d_2<ld.m_2>) (pd.d_2) new TabSetupJob(this.this$0, (pd.d_2) continuation);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((TabSetupJob) (Object) a((fe.b0) scope, (pd.d_2) continuation)).m(ld.m_2.a);
    }

    @Override
    public final Object m(Object object) {
        ld.j_2.b(object);
        ArrayList tabs = this.this$0.tabs;
        // The list is cleared first, so running the job again does not add duplicate tabs.
        if (tabs != null) {
            tabs.clear();
        }
        // Order matters. The tabs are relabelled by position below: index 0 is Schedule and index
        // 1 is Transaction History.
        ScheduleFragment scheduleFragment = new ScheduleFragment("schedule");
        ScheduleFragment scheduleFragment2 = new ScheduleFragment("transaction");
        this.this$0.tabs.add(scheduleFragment);
        this.this$0.tabs.add(scheduleFragment2);
        SipMainContainerFragment fragment = this.this$0;
        fragment.tabAdapter = new FragmentListPagerAdapter2(fragment.getChildFragmentManager(), this.this$0.tabs);

        ((FragMysipHomeBinding) this.this$0.getBinding()).viewPager.setAdapter(this.this$0.tabAdapter);
        ((FragMysipHomeBinding) this.this$0.getBinding()).tabLayout.setupWithViewPager(((FragMysipHomeBinding) this.this$0.getBinding()).viewPager);

        // getTabAt returns null when there are fewer tabs than the index, so each label is set
        // only if its tab exists.
        final TabLayout.Tab h = ((FragMysipHomeBinding) this.this$0.getBinding()).tabLayout.getTabAt(0);
        if (h != null) {
            h.setText("Schedule");
        }
        final TabLayout.Tab h2 = ((FragMysipHomeBinding) this.this$0.getBinding()).tabLayout.getTabAt(1);
        if (h2 != null) {
            h2.setText("Transaction History");
        }
        return ld.m_2.a;
    }
}
