package app.broker.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lorvabex.broker.bseOnboarding.BrokerBse_ProfileBrokerActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads the next page of broker profiles when the list is scrolled to its end.
 */
public final class BrokerProfileScrollListener extends RecyclerView.OnScrollListener {
    public final BrokerBse_ProfileBrokerActivity activity;
    public final LinearLayoutManager layoutManager;

    public BrokerProfileScrollListener( BrokerBse_ProfileBrokerActivity activity,  LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }


    @Override
    public final void onScrolled( RecyclerView recyclerView, int i, int i2) {
        Intrinsics.checkNotNullParameter( recyclerView, "recyclerView");
        // Only downward scrolls (positive dy) can trigger a load.
        if (i2 > 0) {
            this.activity.visibleItemCount = this.layoutManager.getChildCount();
            this.activity.totalItemCount = this.layoutManager.getItemCount();
            this.activity.firstVisibleItem = this.layoutManager.findFirstVisibleItemPosition();

            BrokerBse_ProfileBrokerActivity brokerBse_ProfileBrokerActivity = this.activity;
            if (!brokerBse_ProfileBrokerActivity.isLoading) {
                int i3 = brokerBse_ProfileBrokerActivity.visibleItemCount;
                int i4 = brokerBse_ProfileBrokerActivity.firstVisibleItem;
                if (i3 + i4 >= brokerBse_ProfileBrokerActivity.totalItemCount) {
                    int i5 = brokerBse_ProfileBrokerActivity.pageNumber;
                    // Pages hold 20 items. With 40 items loaded and pageNumber 2, page 3 is
                    // requested. If that page brings only 5 more, 45 / 20 = 2 no longer equals 3,
                    // so loading stops.
                    if (i5 == ((int) (((double) brokerBse_ProfileBrokerActivity.totalItemCount) / 20))) {
                        brokerBse_ProfileBrokerActivity.isLoading = true;
                        brokerBse_ProfileBrokerActivity.loadPage(brokerBse_ProfileBrokerActivity.pageNumber = i5 + 1, brokerBse_ProfileBrokerActivity.searchQuery, false);
                    }
                }
            }
        }
    }
}
