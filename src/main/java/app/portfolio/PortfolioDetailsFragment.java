package app.portfolio;

import android.widget.Toast;

import app.util.ApiUrls;
import app.util.AppUtils;
import lorvabex.activity.AppApplication;
import lorvabex.client.home.CallbackDispatcher;

/**
 * The portfolio details of the selected user by folio: the reply goes through the client
 * CallbackDispatcher case 7 into AppApplication.reportResponse, then onDataLoaded lists it.
 */
public class PortfolioDetailsFragment extends ReportListFragment {

    @Override
    protected void load() {
        get(baseUrl() + ApiUrls.PORTFOLIO_DETAILS + "?" + userQuery(), new CallbackDispatcher(7, this), error -> {
            if (isAdded()) {
                AppUtils.handleVolleyError(error, userSession, requireContext(), "");
            }
        });
    }

    /** The reply is in AppApplication.reportResponse. */
    public void onDataLoaded() {
        showRows(AppApplication.reportResponse);
    }
}
