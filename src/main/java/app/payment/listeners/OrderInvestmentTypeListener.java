/*
 * Handles the scheme detail reply for an OrderActivity sent through ParamsRequest4. It logs the
 * call, stores result as the activity's transactionObject and checks the activity's investmentType
 * against allowedInvestmentTypes. A match shows the selected scheme's name; a miss clears
 * selectedScheme and shows the purchase-not-allowed alert.
 */
package app.payment.listeners;

import com.iw.ninestar.R;

import org.json.JSONObject;

import dates.DateUtils;
import dialog.AlertDialogBuilder;
import com.android.volley.Response;
import app.util.ApiUrls;

public final class OrderInvestmentTypeListener implements Response.Listener {
    public final OrderActivity activity;
    public final String url;

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        this.activity.logRequest(this.url, "GET REQ CONTAINS URL IN REQ", response, DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.LOG_URL_B);
        try {
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.optInt("status") == 0) {
                // Stored before the check, so a result lacking allowedInvestmentTypes is still
                // kept while getJSONArray throws and the catch below ends the call.
                this.activity.transactionObject = jSONObject.optJSONObject("result");
                // This is a substring test on the array's JSON text: for ["AB","C"], an
                // investmentType of "B" also matches.
                if (this.activity.transactionObject.getJSONArray("allowedInvestmentTypes").toString().contains(this.activity.investmentType)) {
                    this.activity.schemeNameView.setText(this.activity.selectedScheme.optString("name"));
                } else {
                    OrderActivity orderActivity = this.activity;
                    orderActivity.selectedScheme = null;
                    new AlertDialogBuilder(new DismissButtonListener()).show(this.activity.clientActivity, this.activity.getString(R.string.alert_dialog_error_txt), this.activity.getString(R.string.alert_dialog_message_purchase_not_allowed), this.activity.getString(R.string.alert_dialog_btn_txt), "", true, false);
                }
            } else {
                jSONObject.optInt("status");
            }
        } catch (Exception unused) {
        }
    }

    public OrderInvestmentTypeListener(OrderActivity orderActivity, String str) {
        this.activity = orderActivity;
        this.url = str;
    }
}
