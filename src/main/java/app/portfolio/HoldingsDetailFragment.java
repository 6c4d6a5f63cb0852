package app.portfolio;

import org.json.JSONObject;

import app.util.ApiUrls;
import app.util.AppUtils;

/**
 * The holdings of one folio (arguments: "data", the folio JSON): its transactions' holdings
 * listed by scheme. An expired session shows the session-expired dialog
 * (HoldingsSessionRetryPolicy).
 */
public class HoldingsDetailFragment extends ReportListFragment {

    @Override
    protected void load() {
        String folioNo = "";
        try {
            folioNo = new JSONObject(getArguments() != null ? getArguments().getString("data", "{}") : "{}").optString("folioNo");
        } catch (Exception e) {
            // No folio: all holdings.
        }
        String url = baseUrl() + ApiUrls.PORTFOLIO_DETAILS + "?" + userQuery() + "&folioNo=" + folioNo;
        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(0, url,
                response -> showRows(response), error -> {
            if (isAdded()) {
                AppUtils.handleVolleyError(error, userSession, requireContext(), "");
            }
        }) {
            @Override
            public java.util.Map<String, String> getHeaders() {
                return AppUtils.getRequestHeaders(requireContext(), userSession);
            }
        };
        request.setRetryPolicy(new HoldingsSessionRetryPolicy(this));
        com.android.volley.toolbox.Volley.newRequestQueue(requireActivity()).add(request);
    }
}
