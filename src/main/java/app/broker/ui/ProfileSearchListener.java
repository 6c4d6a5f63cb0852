/*
 * Drives search on the broker profile screen. Typing does nothing, while submitting a query hides
 * a toolbar view, stores the query on the activity and reloads the list from page one. It writes
 * the activity's searchQuery, profileList and currentPage fields directly.
 */
package app.broker.ui;

import android.view.View;
import androidx.appcompat.widget.SearchView;

import com.iw.ninestar.R;

import lorvabex.broker.bseOnboarding.BrokerBse_ProfileBrokerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileSearchListener implements SearchView.OnQueryTextListener {
    public final BrokerBse_ProfileBrokerActivity activity;

    public ProfileSearchListener(BrokerBse_ProfileBrokerActivity brokerBse_ProfileBrokerActivity) {
        this.activity = brokerBse_ProfileBrokerActivity;
    }

    @Override
    public final boolean onQueryTextChange(String s) {
        // Returning true marks the change as handled, so nothing is filtered while typing.
        return true;
    }

    // Restarts the list from the first page for the entered query
    @Override
    public final boolean onQueryTextSubmit(String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        this.activity.findViewById(R.id.tv_toolbar_invest_profile_fact_bse).setVisibility(View.GONE);
        BrokerBse_ProfileBrokerActivity activity = this.activity;
        activity.searchQuery = s;
        // Old results are dropped before the reload.
        activity.profileList.clear();
        BrokerBse_ProfileBrokerActivity activity1 = this.activity;
        // The page is reset to 1, and that same value is passed to loadProfiles together with the
        // stored query.
        activity1.currentPage = 1;
        activity1.loadProfiles(1, activity1.searchQuery, true);

        return true;
    }
}
