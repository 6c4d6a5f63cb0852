package response;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONObject;

import app.util.ApiUrls;
import dates.DateUtils;
import lorvabex.client.fragments.mandate.BseMandateFormActivity;

/**
 * Answer to the bank lookup of the BSE mandate form: whether the chosen bank takes e-NACH
 * mandates. The form comes back with the e-NACH choice shown only when it does.
 */
public final class BankCodeListener implements Response.Listener<String> {
    public final BseMandateFormActivity activity;
    public final int kind;
    public final String url;

    public BankCodeListener(BseMandateFormActivity activity, int kind, String url) {
        this.activity = activity;
        this.kind = kind;
        this.url = url;
    }

    @Override
    public void onResponse(String response) {
        boolean nach = false;
        try {
            JSONObject json = new JSONObject(response);
            activity.saveApiLog(url, "GET API CONTAINS REQ IN URL", json.optString("result"),
                    DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.CHECK_NACH_BANK);
            JSONObject result = json.optJSONObject("result");
            nach = json.optInt("status") == 0 && result != null && result.optBoolean("nach");
        } catch (Exception e) {
            // no answer: the bank is taken as not e-NACH
        } finally {
            activity.getBinding().contentLayout.setVisibility(View.VISIBLE);
            activity.getBinding().loader.setVisibility(View.GONE);
            activity.getBinding().layoutBankDetails.setVisibility(View.VISIBLE);
            activity.getBinding().layoutNach.setVisibility(nach ? View.VISIBLE : View.GONE);
            activity.getBinding().rbNach.setEnabled(nach);
            if (!nach) {
                activity.getBinding().rdPhysical.setChecked(true);
            }
        }
    }
}
