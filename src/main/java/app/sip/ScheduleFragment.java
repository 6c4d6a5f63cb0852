package app.sip;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.iw.ninestar.R;

import app.dashboard.FragmentListPagerAdapter;

import lorvabex.client.activity.ClientActivity;

import app.databinding.ViewPagerBinding;

import app.util.BaseFragment;

/**
 * Holds the SIP, STP and SWP pages in a pager, with three buttons acting as its tabs.
 */
public final class ScheduleFragment extends BaseFragment {
    public static final int TAB_DEFAULT = 0;
    public FragmentListPagerAdapter pagerAdapter;
    public final String screenName;

    /**
     * Gives one button the active drawable with white text and the other two the inactive drawable
     * with black text. Tab 1 is STP and tab 2 is SWP; 0 and any other value fall through to SIP.
     */
    public static final void selectTab(ScheduleFragment fragment, int tab) {
        ViewPagerBinding binding;
        if (tab != 0) {
            if (tab == 1) {
                binding = (ViewPagerBinding) fragment.getBinding();
                binding.mfSTP.setBackground(d0.a_2.a_3.b(fragment.N0(), R.drawable.btn_active));
                binding.mfSTP.setTextColor(d0.a_2.b_2.a(fragment.N0(), R.color.white));
                binding.mfSWP.setTextColor(d0.a_2.b_2.a(fragment.P0(), R.color.black));
                binding.mfSWP.setBackground(d0.a_2.a_3.b(fragment.N0(), R.drawable.btn_inactive));
                binding.mfSIP.setTextColor(d0.a_2.b_2.a(fragment.P0(), R.color.black));
                binding.mfSIP.setBackground(d0.a_2.a_3.b(fragment.N0(), R.drawable.btn_inactive));
                return;
            }
            if (tab == 2) {
                binding = (ViewPagerBinding) fragment.getBinding();
                binding.mfSWP.setBackground(d0.a_2.a_3.b(fragment.N0(), R.drawable.btn_active));
                binding.mfSWP.setTextColor(d0.a_2.b_2.a(fragment.N0(), R.color.white));
                binding.mfSTP.setTextColor(d0.a_2.b_2.a(fragment.P0(), R.color.black));
                binding.mfSTP.setBackground(d0.a_2.a_3.b(fragment.N0(), R.drawable.btn_inactive));
                binding.mfSIP.setTextColor(d0.a_2.b_2.a(fragment.P0(), R.color.black));
                binding.mfSIP.setBackground(d0.a_2.a_3.b(fragment.N0(), R.drawable.btn_inactive));
                return;
            }
        }
        binding = (ViewPagerBinding) fragment.getBinding();
        binding.mfSIP.setBackground(d0.a_2.a_3.b(fragment.N0(), R.drawable.btn_active));
        binding.mfSIP.setTextColor(d0.a_2.b_2.a(fragment.N0(), R.color.white));
        binding.mfSWP.setTextColor(d0.a_2.b_2.a(fragment.P0(), R.color.black));
        binding.mfSWP.setBackground(d0.a_2.a_3.b(fragment.N0(), R.drawable.btn_inactive));
        binding.mfSTP.setTextColor(d0.a_2.b_2.a(fragment.P0(), R.color.black));
        binding.mfSTP.setBackground(d0.a_2.a_3.b(fragment.N0(), R.drawable.btn_inactive));
    }

    @Override
    public final void onViewCreated(View view) {
        // Pager setup runs in InitUiCoroutine on a lifecycle scope, while the button listeners
        // below are attached at once.
        LifecycleCoroutineScopeImpl scope = f6.d_2.m(k0());
        f6.d_2.p(scope, ke.n_2.a, null, new InitUiCoroutine(this, null), 2);

        ((ViewPagerBinding) getBinding()).mfSIP.setOnClickListener(v -> {
            // Each button highlights its own tab first and then scrolls the pager, with animation,
            // to the same index. The indices 0, 1 and 2 must stay in line with selectTab and the
            // page order.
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
    public final z1.a_2 createBinding() {
        ViewPagerBinding binding = ViewPagerBinding.inflate(f0());
        return binding;
    }

    /**
     * screenName is passed to each page as its "screen" argument.
     */
    public ScheduleFragment(String screenName) {
        this.screenName = screenName;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Only a ClientActivity host is told that this is the current fragment.
        if (context instanceof ClientActivity) {
            ((ClientActivity) context).setCurrentFragment(this);
        }
    }
}
