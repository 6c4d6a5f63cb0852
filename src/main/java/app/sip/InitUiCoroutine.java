package app.sip;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.dashboard.FragmentListPagerAdapter;

import java.util.ArrayList;

import app.databinding.ViewPagerBinding;

/**
 * Coroutine launched from ScheduleFragment.onViewCreated that builds the three pages and binds
 * them to the pager.
 */
@rd.e(c = "lorvabex.client.fragments.my_sip.FragScheduleAndTransaction$initUi$1", f = "FragScheduleAndTransaction.kt", l = {}, m = "invokeSuspend")
public final class InitUiCoroutine extends rd.h_2 implements wd.p_2 {
    public final ScheduleFragment fragment;

    @Override
    public final Object m(Object result) {
        ld.j_2.b(result);
        ArrayList<Fragment> fragments = new ArrayList<>();

        // The three MySipFragment pages differ only in "type". Adding them in SIP, STP, SWP order
        // makes pager positions 0, 1 and 2 match selectTab's tab numbers.
        Bundle sipBundle = new Bundle();
        sipBundle.putString("type", "SIP");
        sipBundle.putString("screen", fragment.screenName);
        Fragment sipFragment = new MySipFragment();
        sipFragment.T0(sipBundle);

        Bundle stpBundle = new Bundle();
        stpBundle.putString("type", "STP");
        stpBundle.putString("screen", fragment.screenName);
        Fragment stpFragment = new MySipFragment();
        stpFragment.T0(stpBundle);

        Bundle swpBundle = new Bundle();
        swpBundle.putString("type", "SWP");
        swpBundle.putString("screen", fragment.screenName);
        Fragment swpFragment = new MySipFragment();
        swpFragment.T0(swpBundle);

        fragments.add(sipFragment);
        fragments.add(stpFragment);
        fragments.add(swpFragment);

        fragment.pagerAdapter = new FragmentListPagerAdapter(fragment.c0(), fragments);

        ((ViewPagerBinding) fragment.getBinding()).pager.setAdapter(fragment.pagerAdapter);
        // Highlights the tab for the current page straight away, because the listener added next
        // only reacts to later scrolling.
        ScheduleFragment.selectTab(fragment, ((ViewPagerBinding) fragment.getBinding()).pager.getCurrentItem());

        ((ViewPagerBinding) fragment.getBinding()).pager.b(new ScheduleTabListener(fragment));
        return ld.m_2.a;
    }

    public InitUiCoroutine(ScheduleFragment fragment, pd.d_2<? super InitUiCoroutine> continuation) {
        super(2, (pd.d_2) continuation);
        this.fragment = fragment;
    }

    @Override
    public final pd.d_2<ld.m_2> a(Object value, pd.d_2<?> completion) {
        return (pd.d_2<ld.m_2>) (pd.d_2) new InitUiCoroutine(fragment, (pd.d_2) completion);
    }

    @Override
    public final Object i(Object p1, Object p2) {
        return ((InitUiCoroutine) (Object) a((fe.b0) p1, (pd.d_2) p2)).m(ld.m_2.a);
    }
}
