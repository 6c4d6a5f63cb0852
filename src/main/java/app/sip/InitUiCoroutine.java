/*
 * Coroutine body, launched from ScheduleFragment.onViewCreated, that builds the three-page pager
 * for its fragment. It creates three MySipFragment pages whose arguments differ only in "type"
 * ("SIP", "STP", "SWP"), each carrying the fragment's screenName as "screen". It stores an adapter
 * over them in the fragment's pagerAdapter and attaches it to the binding's pager. It then
 * highlights the tab for the current page and registers a ScheduleTabListener so later scrolls
 * keep the buttons in step.
 */
package app.sip;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.dashboard.FragmentListPagerAdapter2;

import java.util.ArrayList;

import app.databinding.ViewPagerBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "lorvabex.client.fragments.my_sip.FragScheduleAndTransaction$initUi$1", f = "FragScheduleAndTransaction.kt", l = {}, m = "invokeSuspend")
public final class InitUiCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScheduleFragment fragment;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result holds a failure; otherwise the result value is not used.
        ResultKt.throwOnFailure(result);
        ArrayList<Fragment> fragments = new ArrayList<>();

        Bundle sipBundle = new Bundle();
        sipBundle.putString("type", "SIP");
        sipBundle.putString("screen", fragment.screenName);
        Fragment sipFragment = new MySipFragment();
        sipFragment.setArguments(sipBundle);

        Bundle stpBundle = new Bundle();
        stpBundle.putString("type", "STP");
        stpBundle.putString("screen", fragment.screenName);
        Fragment stpFragment = new MySipFragment();
        stpFragment.setArguments(stpBundle);

        Bundle swpBundle = new Bundle();
        swpBundle.putString("type", "SWP");
        swpBundle.putString("screen", fragment.screenName);
        Fragment swpFragment = new MySipFragment();
        swpFragment.setArguments(swpBundle);

        // Insertion order fixes the page indexes as 0 SIP, 1 STP, 2 SWP, the same numbers
        // selectTab and the button click handlers use.
        fragments.add(sipFragment);
        fragments.add(stpFragment);
        fragments.add(swpFragment);

        // The child fragment manager makes the pages nested fragments of the ScheduleFragment
        // rather than of its activity.
        fragment.pagerAdapter = new FragmentListPagerAdapter2(fragment.getChildFragmentManager(), fragments);

        ((ViewPagerBinding) fragment.getBinding()).pager.setAdapter(fragment.pagerAdapter);
        // Styles the buttons once for the starting page, because the page change listener is only
        // added afterwards and has not fired yet.
        ScheduleFragment.selectTab(fragment, ((ViewPagerBinding) fragment.getBinding()).pager.getCurrentItem());

        ((ViewPagerBinding) fragment.getBinding()).pager.addOnPageChangeListener(new ScheduleTabListener(fragment));
        return Unit.INSTANCE;
    }

    public InitUiCoroutine(ScheduleFragment fragment, Continuation<? super InitUiCoroutine> continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each call returns a fresh instance bound to the same fragment, so every launch runs with
        // its own continuation.
        return (Continuation<Unit>) (Continuation) new InitUiCoroutine(fragment, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The scope argument is cast but not otherwise used; the body runs at once with Unit as
        // its incoming result.
        return ((InitUiCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
