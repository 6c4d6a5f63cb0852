package app.portfolio;

import com.iw.ninestar.R;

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

    /** A holding's transactions, each under its screen's title: the investor's account on the exchange is found first
     * (ClientIinFragment, screen 108), which then opens the transaction's screen with the holding; the fund's scheme list (104). */
    @Override
    protected void onRowClick(JSONObject row) {
        String[] types = {"Purchase", "SWP", "STP", "Switch", "LUMPSUM", "SIP", ""};
        String[] titles = {getString(R.string.AdditionalPurchase), getString(R.string.SWP), getString(R.string.txt_STP), getString(R.string.text_sout),
                getString(R.string.purchase), getString(R.string.SIP), app.callbacks.SchemeActivity.SCREEN_NAME};
        new android.app.AlertDialog.Builder(requireContext()).setItems(titles, (dialog, which) -> {
            android.os.Bundle args = new android.os.Bundle();
            args.putString("oldObject", row.toString());
            args.putString("tranJsonObject", row.toString());
            args.putString("transactionType", types[which]);
            args.putString("fundid", row.optString("fundid")); // a new purchase's and the scheme list's fund
            ((lorvabex.client.activity.ClientActivity) requireActivity()).openScreen(which == 6 ? 104 : 108, args);
        }).show();
    }
}
