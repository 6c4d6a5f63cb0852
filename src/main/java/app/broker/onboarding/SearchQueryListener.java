/*
 * Runs a search on the pending onboarding list only when a query is submitted, not while typing.
 * On submit it stores the query on the activity, clears filteredItems, and asks the fragment on
 * the ViewPager's current page to fetch profiles.
 */
package app.broker.onboarding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import app.databinding.PendingListBinding;

import lorvabex.broker.nseOnborading.BrokerNsePendingOnboardListActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final BrokerNsePendingOnboardListActivity activity;

    public SearchQueryListener(BrokerNsePendingOnboardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String str) {
        // Returns true without filtering, so each keystroke counts as handled and changes nothing.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String str) {
        Intrinsics.checkNotNullParameter(str, "s");
        PendingListBinding pendingListBinding = this.activity.binding;
        if (pendingListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        pendingListBinding.searchHint.setVisibility(View.GONE);
        BrokerNsePendingOnboardListActivity brokerNsePendingOnboardListActivity = this.activity;
        // Stored on the activity before the fetch, and the fetch reads activity.searchQuery, so
        // both use the same string.
        brokerNsePendingOnboardListActivity.searchQuery = str;
        brokerNsePendingOnboardListActivity.filteredItems.clear();
        List<Fragment> fragments = this.activity.getPagerViewModel().fragmentList.getFragments();
        PendingListBinding pendingListBinding2 = this.activity.binding;
        if (pendingListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The current page index picks from the pager view model's fragment list. The two must
        // stay in step, or get throws IndexOutOfBoundsException.
        int currentItem = pendingListBinding2.viewPager.getCurrentItem();
        Object obj = fragments.get(currentItem);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");

        Fragment fragment = (Fragment) obj;
        // A page of any other type gets only the hidden hint and the cleared filteredItems. True
        // still tells SearchView that the listener handled the submit.
        if (!(fragment instanceof IncompleteOnboardingFragment)) {
            return true;
        }
        IncompleteOnboardingFragment pendingFragment = (IncompleteOnboardingFragment) fragment;
        pendingFragment.fetchProfiles(1, this.activity.searchQuery, true);
        return true;
    }
}
