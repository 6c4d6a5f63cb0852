package lorvabex.broker.nseOnborading;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.iw.ninestar.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.broker.onboarding.IncompleteOnboardingFragment;
import app.broker.onboarding.SearchFocusChangeListener;
import app.broker.onboarding.SearchQueryListener;
import app.broker.ui.ClickDispatcher;
import app.callback.BaseActivity;
import app.databinding.PendingListBinding;
import lorvabex.listeners.ClickRouter;

/**
 * The broker's pending NSE onboardings, one tab a status: profiles still incomplete ("NO") and
 * profiles whose IIN is being created ("YES"). Each tab is an IncompleteOnboardingFragment; the
 * search box reloads the shown tab for its text, and Next starts a new onboarding with this
 * screen's extras.
 */
public class BrokerNsePendingOnboardListActivity extends BaseActivity {
    public static final int CLASS_INIT = 0;
    public static final int REQUEST_CODE = 1001;

    /** The onboarding statuses the tabs list, and their titles. */
    public static final String[] STATUSES = {"NO", "YES"};
    public static final String[] TITLES = {"Incomplete", "In progress"};

    public PendingListBinding binding;
    public String searchQuery = "";
    public final ArrayList<JSONObject> filteredItems = new ArrayList<>();
    /** This screen's intent extras; Next hands them to the onboarding it opens. */
    public Bundle extras = new Bundle();
    private PagerViewModel pagerViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.broker_incomplete_onboarding_activity);
        if (getIntent().getExtras() != null) {
            extras = new Bundle(getIntent().getExtras());
        }
        pagerViewModel = new PagerViewModel(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerViewModel);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.searchHint.setOnClickListener(v -> {
            binding.searchHint.setVisibility(View.GONE);
            binding.searchView.setVisibility(View.VISIBLE);
            binding.searchView.setIconified(false);
        });
        binding.searchView.setOnQueryTextListener(new SearchQueryListener(this));
        binding.searchView.setOnQueryTextFocusChangeListener(new SearchFocusChangeListener(this));
        binding.nextButton.setOnClickListener(new ClickDispatcher(9, this));
        binding.ivBack.setOnClickListener(new ClickRouter(7, this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.nextButton.setEnabled(true);
    }

    public PagerViewModel getPagerViewModel() {
        return pagerViewModel;
    }

    /** The tabs' pages, one IncompleteOnboardingFragment a status. */
    public static final class PagerViewModel extends FragmentPagerAdapter {
        public final PageList fragmentList = new PageList();

        PagerViewModel(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            for (String status : STATUSES) {
                IncompleteOnboardingFragment page = new IncompleteOnboardingFragment();
                Bundle args = new Bundle();
                args.putString("type", status);
                page.setArguments(args);
                fragmentList.pages.add(page);
            }
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragmentList.pages.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }

    /** The pages in tab order. */
    public static final class PageList {
        final List<Fragment> pages = new ArrayList<>();

        public List<Fragment> getFragments() {
            return pages;
        }
    }
}
