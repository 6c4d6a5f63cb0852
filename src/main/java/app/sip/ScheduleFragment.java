/*
 * Fragment holding a ViewPager with three pages and three buttons, mfSIP, mfSTP and mfSWP, that
 * act as tabs for indexes 0, 1 and 2. onViewCreated launches InitUiCoroutine on the view lifecycle
 * scope to build and attach the pages. It then wires each button to restyle the tabs through
 * selectTab and to move the pager. selectTab is the one place the buttons are styled, and
 * InitUiCoroutine and ScheduleTabListener call it too. screenName is passed to every page as its
 * "screen" argument.
 */
package app.sip;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.iw.ninestar.R;

import app.dashboard.FragmentListPagerAdapter2;

import lorvabex.client.activity.ClientActivity;

import app.databinding.ViewPagerBinding;

import app.util.BaseFragment;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ScheduleFragment extends BaseFragment {
    public static final int TAB_DEFAULT = 0;
    /**
     * Set by InitUiCoroutine when it runs and null before then.
     */
    public FragmentListPagerAdapter2 pagerAdapter;
    public final String screenName;

    /**
     * Gives the chosen button the active drawable and white text, and the other two the inactive
     * drawable and black text. 1 picks STP, 2 picks SWP, and 0 or any other value falls through to
     * SIP, so tab 5 highlights SIP. The fragment must be attached and have its binding, since
     * requireActivity and requireContext are used.
     */
    public static final void selectTab(ScheduleFragment fragment, int tab) {
        ViewPagerBinding binding;
        if (tab != 0) {
            if (tab == 1) {
                binding = (ViewPagerBinding) fragment.getBinding();
                binding.mfSTP.setBackground(ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.btn_active));
                binding.mfSTP.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.white));
                binding.mfSWP.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black));
                binding.mfSWP.setBackground(ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.btn_inactive));
                binding.mfSIP.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black));
                binding.mfSIP.setBackground(ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.btn_inactive));
                return;
            }
            if (tab == 2) {
                binding = (ViewPagerBinding) fragment.getBinding();
                binding.mfSWP.setBackground(ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.btn_active));
                binding.mfSWP.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.white));
                binding.mfSTP.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black));
                binding.mfSTP.setBackground(ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.btn_inactive));
                binding.mfSIP.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black));
                binding.mfSIP.setBackground(ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.btn_inactive));
                return;
            }
        }
        binding = (ViewPagerBinding) fragment.getBinding();
        binding.mfSIP.setBackground(ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.btn_active));
        binding.mfSIP.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.white));
        binding.mfSWP.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black));
        binding.mfSWP.setBackground(ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.btn_inactive));
        binding.mfSTP.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black));
        binding.mfSTP.setBackground(ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.btn_inactive));
    }

    @Override
    public final void onViewCreated(View view) {
        LifecycleCoroutineScopeImpl scope = (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner());
        // Dispatchers.Main posts the coroutine instead of running it inline, so the pager adapter
        // is attached after this method returns. The click listeners below are already in place by
        // then. The work is cancelled along with the view lifecycle.
        BuildersKt.launch(scope, MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT, new InitUiCoroutine(this, null));

        ((ViewPagerBinding) getBinding()).mfSIP.setOnClickListener(v -> {
            // Restyles first and then smooth-scrolls to the same index; the page change listener
            // calls selectTab again while the scroll runs.
            selectTab(this, 0);
            ((ViewPagerBinding) getBinding()).pager.setCurrentItem(0, true);
        });
        ((ViewPagerBinding) getBinding()).mfSTP.setOnClickListener(v -> {
            selectTab(this, 1);
            ((ViewPagerBinding) getBinding()).pager.setCurrentItem(1, true);
        });
        ((ViewPagerBinding) getBinding()).mfSWP.setOnClickListener(v -> {
            selectTab(this, 2);
            ((ViewPagerBinding) getBinding()).pager.setCurrentItem(2, true);
        });
    }

    @Override
    public final ViewBinding createBinding() {
        ViewPagerBinding binding = ViewPagerBinding.inflate(getLayoutInflater());
        return binding;
    }

    /**
     * screenName is copied into every page's arguments under "screen".
     */
    public ScheduleFragment(String screenName) {
        this.screenName = screenName;
    }

    /**
     * Used by the system when it recreates the fragment; screenName is then null.
     */
    public ScheduleFragment() {
        this(null);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Registers itself as the current fragment only when the host is a ClientActivity; other
        // hosts are left unchanged.
        if (context instanceof ClientActivity) {
            ((ClientActivity) context).setCurrentFragment(this);
        }
    }
}
