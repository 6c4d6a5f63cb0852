/*
 * Triggers infinite scrolling for the broker profile list. On each downward scroll it copies the
 * layout manager's counts into the activity, and when the last item is on screen and no load is
 * running it asks the activity for the next page. The paging state lives in the activity's fields,
 * so the activity must set isLoading back to false after a page arrives, or no further pages are
 * requested.
 */
package app.broker.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lorvabex.broker.bseOnboarding.BrokerBse_ProfileBrokerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BrokerProfileScrollListener extends RecyclerView.OnScrollListener {
    public final BrokerBse_ProfileBrokerActivity activity;
    public final LinearLayoutManager layoutManager;

    public BrokerProfileScrollListener( BrokerBse_ProfileBrokerActivity activity,  LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }


    @Override
    public final void onScrolled( RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter( recyclerView, "recyclerView");
        // Upward scrolls and purely horizontal scrolls (dy <= 0) are ignored.
        if (dy > 0) {
            this.activity.visibleItemCount = this.layoutManager.getChildCount();
            this.activity.totalItemCount = this.layoutManager.getItemCount();
            this.activity.firstVisibleItem = this.layoutManager.findFirstVisibleItemPosition();

            BrokerBse_ProfileBrokerActivity brokerBse_ProfileBrokerActivity = this.activity;
            if (!brokerBse_ProfileBrokerActivity.isLoading) {
                int visibleCount = brokerBse_ProfileBrokerActivity.visibleItemCount;
                int firstVisible = brokerBse_ProfileBrokerActivity.firstVisibleItem;
                // True once the last adapter item is visible; for example, first visible 15 plus 5
                // visible reaches 20 total.
                if (visibleCount + firstVisible >= brokerBse_ProfileBrokerActivity.totalItemCount) {
                    int pageNumber = brokerBse_ProfileBrokerActivity.pageNumber;
                    // Assumes 20 items per page. Page 1 with 20 items gives 20/20 = 1 and loads
                    // page 2; if page 2 adds only 15, then 35/20 truncates to 1, which no longer
                    // equals 2, so loading stops.
                    if (pageNumber == ((int) (((double) brokerBse_ProfileBrokerActivity.totalItemCount) / 20))) {
                        brokerBse_ProfileBrokerActivity.isLoading = true;
                        // The incremented page number is stored on the activity before being
                        // passed, together with the current search query.
                        brokerBse_ProfileBrokerActivity.loadPage(brokerBse_ProfileBrokerActivity.pageNumber = pageNumber + 1, brokerBse_ProfileBrokerActivity.searchQuery, false);
                    }
                }
            }
        }
    }
}
