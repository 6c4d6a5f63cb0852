/*
 * Serves two roles, chosen by constructor. The one-argument form is the error listener of a
 * PurchaseFragment's scheme detail request and forwards failures to AppUtils.handleVolleyError.
 * The three-argument form carries an AdditionalPurchaseFragment, a URL and a dialog for
 * onSchemesResponse. That method logs the reply, dismisses the dialog, appends result.data to
 * schemeList and opens the scheme dialog while the fragment is attached.
 */
package app.payment.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.util.AppUtils;

public final class ErrorListener2 implements Response.ErrorListener {
    public final PurchaseFragment activity;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        if (!this.activity.isActive()) {
            return;
        }
        AppUtils.handleVolleyError(volleyError, this.activity.investor, this.activity.hostActivity, "");
    }

    public ErrorListener2(PurchaseFragment purchaseFragment) {
        this.activity = purchaseFragment;
    }

    /** The AdditionalPurchaseFragment whose fund schemes reply this instance reads (else null). */
    public AdditionalPurchaseFragment purchaseScreen;
    /**
     * Sent to reportPurchase along with the reply, so the log pairs the reply with its request.
     */
    public String schemesUrl;
    public android.app.ProgressDialog schemesDialog;

    /**
     * For an AdditionalPurchaseFragment's fund schemes request (FactSheetHoldingAdapter): the reply
     * goes to onSchemesResponse.
     */
    public ErrorListener2(AdditionalPurchaseFragment fragment, String url, android.app.ProgressDialog dialog) {
        this.activity = null;
        this.purchaseScreen = fragment;
        this.schemesUrl = url;
        this.schemesDialog = dialog;
    }

    /** Fund schemes of the folio's fund: result.data into schemeList, then the change-scheme dialog. */
    public void onSchemesResponse(String response) {
        // Logged before the dialog closes and before parsing, so even an unparsable reply is
        // recorded with the current time.
        AdditionalPurchaseFragment.reportPurchase(purchaseScreen, schemesUrl, "GET REQ CONTAINS URL IN REQ", response,
                dates.DateUtils.formatTimestamp(System.currentTimeMillis()), app.util.ApiUrls.FUND_SCHEMES_URL);
        if (schemesDialog != null) {
            schemesDialog.dismiss();
        }
        try {
            org.json.JSONObject json = new org.json.JSONObject(response);
            if (json.optInt("status") == 0) {
                org.json.JSONArray data = json.optJSONObject("result").optJSONArray("data");
                // Created only if absent and not cleared in this method, so a second reply adds
                // its schemes after those of the first.
                if (purchaseScreen.schemeList == null) {
                    purchaseScreen.schemeList = new java.util.ArrayList<>();
                }
                for (int i = 0; data != null && i < data.length(); i++) {
                    purchaseScreen.schemeList.add(data.optJSONObject(i));
                }
                // A reply that arrives after the fragment is detached still fills schemeList but
                // opens no dialog.
                if (purchaseScreen.isAdded()) {
                    purchaseScreen.showSchemeDialog();
                }
            } else if (json.optInt("status") == -1 && purchaseScreen.isAdded()) {
                android.widget.Toast.makeText(purchaseScreen.getActivity(), json.optString("message"), android.widget.Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {
        }
    }
}
