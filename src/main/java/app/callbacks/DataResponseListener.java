/*
 * Handles a successful GET response for InvestmentTypeScreen. It logs the call, closes the
 * progress dialog, and on status 0 appends each item of result.data to the screen's dataList, then
 * asks the screen to refresh.
 */
package app.callbacks;

import android.app.ProgressDialog;

import com.android.volley.Response;

import dates.DateUtils;
import app.util.ApiUrls;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DataResponseListener implements Response.Listener {

    public final InvestmentTypeScreen fragment;
    public final String url;
    public final ProgressDialog progressDialog;

    public DataResponseListener(InvestmentTypeScreen investmentTypeScreen, String str, ProgressDialog progressDialog) {
        this.fragment = investmentTypeScreen;
        this.url = str;
        this.progressDialog = progressDialog;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        String str = (String) obj;
        // Tracking runs before the dialog is dismissed and before parsing, so every response is
        // logged, including ones that fail to parse.
        InvestmentTypeScreen.trackEvent(this.fragment, this.url, "GET REQ CONTAINS URL IN REQ", str, DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.GET_DATA_URL);
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.optInt("status") != 0) {
                return;
            }
            // A missing result or data throws here, before the loop, so the catch leaves dataList
            // untouched. New items are added after existing entries and do not replace them.
            JSONArray jSONArray = jSONObject.optJSONObject("result").getJSONArray("data");
            for (int i = 0; i < jSONArray.length(); i++) {
                this.fragment.dataList.add(jSONArray.optJSONObject(i));
            }
            this.fragment.refreshList();
        } catch (Exception unused) {
        }
    }
}
