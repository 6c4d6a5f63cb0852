package lorvabex.common.click;

import android.content.Intent;
import android.view.View;

import java.util.Collections;

import app.dialog.ChangePercentComparator;
import app.dialog.WatchListNameComparator;
import lorvabex.client.activity.WatchListActivity;
import lorvabex.client.home.HomeFragment;
import lorvabex.common.velvozo.VelvoZoActivity;

/**
 * Click actions by kind: 10 the notes search's client filter; 11 Add bank of the NSE onboarding's bank step; 12 and 13 sort the watch list by change in percent and by name (each
 * tap reverses the order; the comparators store the next order on the activity); 22 places the MFU
 * order; 16 is "Invest now" of the old client home (HomeFragment), which opens the fund list.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 10: {
                // The "Client" filter tab of the notes search (filter 0): switching in from another filter clears the text.
                app.meetingnotes.MeetingNotesFragment2 host = (app.meetingnotes.MeetingNotesFragment2) target;
                host.highlightSelectedTab(host.getBinding().tvClient);
                if (host.filterType != 0) {
                    host.searchText = "";
                    host.getBinding().toolbar.setSearchText("");
                }
                host.filterType = 0;
                if (!host.searchText.isEmpty()) host.fetchClients();
                return;
            }
            case 11:
                // The NSE onboarding's bank step (area05): Add bank.
                ((app.broker.onboarding.BrokerBankDetailsFragment) target).addBank();
                return;
            case 12: {
                WatchListActivity activity = (WatchListActivity) target;
                Collections.sort(activity.watchList, new ChangePercentComparator(activity.sortOrder, activity));
                activity.watchListAdapter.updateList(activity.watchList);
                return;
            }
            case 13: {
                WatchListActivity activity = (WatchListActivity) target;
                Collections.sort(activity.watchList, new WatchListNameComparator(activity.sortState, activity));
                activity.watchListAdapter.updateList(activity.watchList);
                return;
            }
            case 22:
                // MFU purchase: Buy on the order summary places the order.
                ((lorvabex.common.alltransactions.MfuTransactionActivity) target).submitPurchase(false);
                return;
            default: {
                HomeFragment fragment = (HomeFragment) target;
                fragment.startActivity(new Intent(fragment.requireActivity(), VelvoZoActivity.class));
            }
        }
    }
}
