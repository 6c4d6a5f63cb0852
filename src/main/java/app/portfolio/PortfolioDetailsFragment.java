package app.portfolio;

import android.widget.Toast;

import app.util.ApiUrls;
import app.util.AppUtils;
import lorvabex.activity.AppApplication;
import lorvabex.client.home.CallbackDispatcher;

/**
 * The portfolio details of the selected user by folio: the reply goes through the client
 * CallbackDispatcher case 7 into AppApplication.reportResponse, then onDataLoaded lists it, one
 * row a folio under its applicant (ApplicantAdapter), which opens the folio's holdings (31).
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

    /** The folios under their applicants (ApplicantAdapter), each opening its holdings (31). */
    @Override
    protected androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter() {
        return new app.dashboard.ApplicantAdapter(requireActivity(), rows);
    }

    /** The reply is in AppApplication.reportResponse. */
    public void onDataLoaded() {
        showRows(AppApplication.reportResponse);
    }
}
