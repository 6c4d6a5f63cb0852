/*
 * Volley success listener for two dashboard calls, chosen by kind. Each call logs the raw body
 * through the fragment's logApiResponse with the request URL and a formatted timestamp. Kind 0
 * parses the top-scheme reply and either fills the list via populateTopSchemes or shows a retry
 * snackbar on the popular-funds list. Any other kind stores the raw balance-summary body in the
 * static AppApplication.cachedResponse and asks the fragment to refresh that section.
 */
package lorvabex.client.home;

import app.databinding.ClientDashboardBinding;
import app.util.ApiUrls;
import dates.DateUtils;
import lorvabex.activity.AppApplication;
import org.json.JSONObject;
import com.iw.ninestar.R;

/**
 * Routed-by-kind listener:
 *   - kind 0: GET_TOP_SCHEME_DATA response handler
 *   - other kinds: BAL_SUMMERY response handler (caches the JSON into AppApplication)
 */
public final class SchemeDataResponseListener implements com.android.volley.Response.Listener {

    public final int kind;
    public final lorvabex.client.home.ClientDashboardFragment fragment;
    public final String finalUrl;

    public SchemeDataResponseListener(
            lorvabex.client.home.ClientDashboardFragment fragment,
            String finalUrl,
            int kind
    ) {
        this.kind = kind;
        this.fragment = fragment;
        this.finalUrl = finalUrl;
    }

    @Override
    public final void onResponse(Object obj) {
        switch (kind) {
            case 0: {
                {
                    lorvabex.client.home.ClientDashboardFragment dashboard = fragment;
                    String url = finalUrl;
                    String response = (String) obj;
                    {
                        try {
                            // The log call comes before parsing, so every body is logged. The
                            // catch below shows the try-again text in place of the list's update.
                            String timestamp = dates.DateUtils.formatTimestamp(System.currentTimeMillis());
                            String tag = ApiUrls.GET_TOP_SCHEME_DATA;
                            dashboard.logApiResponse(url, "GET API CONTAINS REQUEST IN URL", response, timestamp, tag);
                            JSONObject json = new JSONObject(response);
                            // Status 0 with a result object fills the list, and status 0 with no
                            // result leaves the list untouched and shows nothing. optInt returns 0
                            // when the key is missing, so a body without a status is treated as
                            // success.
                            if (json.optInt("status") == 0) {
                                JSONObject result = json.optJSONObject("result");
                                if (result != null) {
                                    dashboard.populateTopSchemes(result);
                                }
                            } else {
                                // A non-zero status shows the server's message text on a retry
                                // snackbar anchored to the popular-funds RecyclerView.
                                ClientDashboardBinding view = dashboard.binding;
                                androidx.recyclerview.widget.RecyclerView rvPopularFunds = view.layoutPopularFunds.rvPopularFunds;
                                String message = json.optString("message");
                                app.util.AppUtils.showRetrySnackbar(rvPopularFunds, message, dashboard.getSafeContext());
                            }
                        } catch (Exception e) {
                            if (dashboard.isFragmentAlive()) {
                                app.util.AppUtils.showRetrySnackbar(dashboard.binding.layoutPopularFunds.rvPopularFunds, dashboard.getString(R.string.txt_something_wrong_try_again_later), dashboard.getSafeContext());
                            }
                        }
                    }
                    // This break leaves the switch, so kind 0 never runs the balance-summary code
                    // below.
                    break;
                }

            }
            default:
                lorvabex.client.home.ClientDashboardFragment dashboard = fragment;
                String url = finalUrl;
                String response = (String) obj;
                {
                    // This branch does no parsing: the body is cached exactly as received,
                    // whatever its status.
                    String formattedTime = dates.DateUtils.formatTimestamp(System.currentTimeMillis());
                    String apiName = ApiUrls.BAL_SUMMERY;
                    dashboard.logApiResponse(url, "GET API CONTAINS REQUEST IN URL", response, formattedTime, apiName);
                    // The cache is written before refreshBalanceSummary is called, so the refresh
                    // runs after the static field already holds this response.
                    AppApplication.cachedResponse = response;
                    dashboard.refreshBalanceSummary();
                }
                break;

        }
    }
}
