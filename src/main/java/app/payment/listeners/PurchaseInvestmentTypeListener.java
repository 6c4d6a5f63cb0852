/*
 * Handles the scheme detail reply for a PurchaseFragment sent through ParamsRequest7. It reports
 * the call, keeps result as transactionObject and tests the fragment's investmentType against
 * allowedInvestmentTypes. On a match it shows the scheme name, then calls showSelectedScheme and
 * updatePaymentOptions. On a miss it clears selectedScheme and shows the purchase-not-allowed
 * alert.
 */
package app.payment.listeners;

import com.iw.ninestar.R;

import org.json.JSONObject;

import dates.DateUtils;
import dialog.AlertDialogBuilder;
import com.android.volley.Response;
import app.util.ApiUrls;

public final class PurchaseInvestmentTypeListener implements Response.Listener {
    public final PurchaseFragment activity;
    public final String url;

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        // Reported before parsing, so the reply is logged even when it fails to parse.
        PurchaseFragment.reportPurchase(this.activity, this.url, "Get Req contains Req in URL", response, DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.LOG_URL_B);
        try {
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.optInt("status") == 0) {
                this.activity.transactionObject = jSONObject.optJSONObject("result");
                // The match is a substring test on the array's JSON text; for example, the text
                // ["AB"] contains an investmentType of "A".
                if (this.activity.transactionObject.getJSONArray("allowedInvestmentTypes").toString().contains(this.activity.investmentType)) {
                    this.activity.schemeNameView.setText(this.activity.selectedScheme.optString("name"));
                    this.activity.showSelectedScheme();
                    this.activity.updatePaymentOptions();
                } else {
                    PurchaseFragment purchaseFragment = this.activity;
                    // Cleared before the alert is built, so the rejected scheme is not kept as the
                    // selection.
                    purchaseFragment.selectedScheme = null;
                    new AlertDialogBuilder(new ButtonClickListener()).show(this.activity.clientActivity, this.activity.getString(R.string.alert_dialog_error_txt), this.activity.getString(R.string.alert_dialog_message_purchase_not_allowed), this.activity.getString(R.string.alert_dialog_btn_txt), "", true, false);
                }
            } else {
                jSONObject.optInt("status");
            }
        } catch (Exception unused) {
        }
    }

    public PurchaseInvestmentTypeListener(PurchaseFragment purchaseFragment, String str) {
        this.activity = purchaseFragment;
        this.url = str;
    }
}
