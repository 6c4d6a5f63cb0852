package app.payment.listeners;

import com.android.volley.Response;
import com.iw.ninestar.R;

import org.json.JSONObject;

import app.util.ApiUrls;
import dates.DateUtils;
import dialog.AlertDialogBuilder;

/**
 * Reply of an AdditionalPurchaseFragment's scheme detail request (the scheme picked in the change
 * dialog). Status 0 keeps the result as the transaction rules; when they allow the screen's
 * transaction type the picked scheme's name is shown, otherwise the pick is dropped and the
 * "purchase not allowed" alert opens.
 */
public final class SchemeResponseListener implements Response.Listener<String> {
    public final AdditionalPurchaseFragment activity;
    public final String url;

    public SchemeResponseListener(AdditionalPurchaseFragment fragment, String url) {
        this.activity = fragment;
        this.url = url;
    }

    @Override
    public void onResponse(String response) {
        AdditionalPurchaseFragment.reportPurchase(activity, url, "GET REQ CONTAINS URL IN REQ", response,
                DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.SCHEME_DIALOG_URL);
        try {
            JSONObject json = new JSONObject(response);
            if (json.optInt("status") != 0 || activity.selectedScheme == null) {
                return;
            }
            JSONObject result = json.optJSONObject("result");
            String allowed = result == null || result.optJSONArray("allowedInvestmentTypes") == null
                    ? "" : result.optJSONArray("allowedInvestmentTypes").toString();
            if (allowed.isEmpty() || allowed.contains(activity.transactionType)) {
                activity.schemeNameView.setText(activity.selectedScheme.optString("schemeName",
                        activity.selectedScheme.optString("name")));
            } else {
                activity.selectedScheme = null;
                new AlertDialogBuilder(new DismissButtonListener()).show(activity.clientActivity,
                        activity.getString(R.string.alert_dialog_error_txt),
                        activity.getString(R.string.alert_dialog_message_purchase_not_allowed),
                        activity.getString(R.string.alert_dialog_btn_txt), "", true, false);
            }
        } catch (Exception ignored) {
        }
    }
}
