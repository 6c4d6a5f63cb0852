package app.portfolio;

import app.mandate.request.DispatchingCallback;
import app.util.ApiUrls;
import app.util.UserSession;
import lorvabex.activity.AppApplication;
import lorvabex.client.home.CallbackDispatcher;

/**
 * The portfolio summary of the selected user by asset class: the reply goes through the client
 * CallbackDispatcher case 6 into AppApplication.reportResponse, then onDataLoaded lists it;
 * errors go to DispatchingCallback case 10.
 */
public class PortfolioSummaryFragment extends ReportListFragment {

    public UserSession mSession;
    public android.app.Activity mActivity;

    @Override
    protected void load() {
        mSession = userSession;
        mActivity = hostActivity;
        get(baseUrl() + ApiUrls.summaryPath + userQuery() + "&groupBy=category", new CallbackDispatcher(6, this), new DispatchingCallback(this, 10));
    }

    /** The reply is in AppApplication.reportResponse. */
    public void onDataLoaded() {
        showRows(AppApplication.reportResponse);
    }
}
