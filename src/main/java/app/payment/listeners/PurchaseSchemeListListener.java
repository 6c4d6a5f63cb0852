/*
 * Handles the scheme list reply for a PurchaseFragment's ParamsRequest5. It reports the request
 * and reply, dismisses the progress dialog, appends the result.data entries to the fragment's
 * schemeList and calls updateSchemeList after the last one.
 */
package app.payment.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import dates.DateUtils;
import com.android.volley.Response;
import app.util.ApiUrls;

public final class PurchaseSchemeListListener implements Response.Listener {
    public final PurchaseFragment activity;
    public final ProgressDialog dialog;
    public final String url;

    public PurchaseSchemeListListener(PurchaseFragment purchaseFragment, String str, ProgressDialog progressDialog) {
        this.activity = purchaseFragment;
        this.url = str;
        this.dialog = progressDialog;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        // Reporting comes before the dialog is dismissed and before parsing, so unparsable replies
        // are logged too.
        PurchaseFragment.reportPurchase(this.activity, this.url, "GET REQ Contains REQ in URL", response, DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.LOG_URL_A);
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        try {
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.optInt("status") == 0) {
                JSONArray jSONArray = jSONObject.optJSONObject("result").getJSONArray("data");
                // A non-zero status, a missing result or data, or malformed JSON leaves schemeList
                // untouched and skips updateSchemeList.
                for (int i = 0; i < jSONArray.length(); i++) {
                    this.activity.schemeList.add(jSONArray.optJSONObject(i));
                }
                this.activity.updateSchemeList();
            }
        } catch (Exception unused) {
        }
    }
}
