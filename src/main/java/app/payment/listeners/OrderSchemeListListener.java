/*
 * Handles the scheme list reply for an OrderActivity's ParamsRequest2. It logs the request and
 * reply, dismisses the progress dialog, appends each result.data entry to the activity's
 * schemeList and then calls updateSchemeList once.
 */
package app.payment.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import dates.DateUtils;
import com.android.volley.Response;
import app.util.ApiUrls;

public final class OrderSchemeListListener implements Response.Listener {
    public final OrderActivity activity;
    public final ProgressDialog dialog;
    public final String url;

    public OrderSchemeListListener(OrderActivity orderActivity, String str, ProgressDialog progressDialog) {
        this.activity = orderActivity;
        this.url = str;
        this.dialog = progressDialog;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        this.activity.logRequest(this.url, "GET REQ CONTAINS URL IN REQ", response, DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.LOG_URL_A);
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        try {
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.optInt("status") == 0) {
                // getJSONArray throws if data is missing, and a missing result throws a
                // NullPointerException; both are caught below, so updateSchemeList is skipped.
                JSONArray jSONArray = jSONObject.optJSONObject("result").getJSONArray("data");
                for (int i = 0; i < jSONArray.length(); i++) {
                    // Entries are appended without clearing, and optJSONObject adds null for an
                    // entry that is not an object.
                    this.activity.schemeList.add(jSONArray.optJSONObject(i));
                }
                this.activity.updateSchemeList();
            }
        } catch (Exception unused) {
        }
    }
}
