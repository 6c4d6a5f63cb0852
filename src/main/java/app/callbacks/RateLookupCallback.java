/*
 * Receives the body of a GET lookup for an InvestmentTypeScreen. It logs the body with the URL and
 * a timestamp and closes the progress dialog if one was given. On status 0 it shows detailsLayout
 * and copies primaryValue and the name from the first data entry into the fragment.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.ApiUrls;
import json.JsonFields;
import dates.DateUtils;
import com.android.volley.Response;

public final class RateLookupCallback implements Response.Listener {
    public final InvestmentTypeScreen fragment;
    public final String url;
    public final ProgressDialog progressDialog;

    public RateLookupCallback(InvestmentTypeScreen fragment, String url, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.url = url;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;
        // Logging runs before any parsing, so a body that fails to parse is still recorded.
        InvestmentTypeScreen.logRequest(fragment, url, "GET REQ CONTAINS URL IN REQ", response, DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.LOG_SOURCE);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        try {
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.optInt("status") == 0) {
                fragment.detailsLayout.setVisibility(View.VISIBLE);
                JSONArray jaResult = Objects.requireNonNull(jSONObject.optJSONObject("result")).optJSONArray("data");
                // Only element 0 of result.data is used. Later entries are ignored.
                JSONObject jsonResult = jaResult.optJSONObject(0);
                jsonResult.optLong("minAmount");
                jsonResult.optLong("maxAmount");
                fragment.primaryValue = JsonFields.primaryValue(jsonResult);
                fragment.itemName = jsonResult.optString("name");
            } else if (jSONObject.optInt("status") == -1) {
                // Any other non-zero status, and any parse failure, change nothing further. Fields
                // not yet reached keep their earlier values.
                Toast.makeText(fragment.hostContext, jSONObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {
        }
    }
}
