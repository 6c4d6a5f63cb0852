/*
 * Success callback for FundListRequest. It logs the call through SchemeActivity.trackApiEvent,
 * closes the optional dialog, then appends each entry of result.data to the screen's schemeResults
 * and refreshes the list. A parse or field failure shows a short general error toast, but only
 * while the screen is added.
 */
package app.callbacks;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import dates.DateUtils;
import app.util.ApiUrls;
import com.android.volley.Response;
import com.iw.ninestar.R;

public final class FundListResponseHandler implements Response.Listener<String> {
    public final SchemeActivity screen;
    public final String url;
    public final ProgressDialog progressDialog;

    public FundListResponseHandler(SchemeActivity schemeActivity, String str, ProgressDialog progressDialog) {
        this.screen = schemeActivity;
        this.url = str;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onResponse(String str) {
        String response = str;
        // Logging comes first, so every reply is recorded even when parsing later fails.
        SchemeActivity.trackApiEvent(this.screen, this.url, "GET REQ CONTAINS REQ IN URL", response, DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.GET_FUND_SCHEAMES);
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        try {
            JSONObject jSONObject = new JSONObject(response);
            // A missing or non-numeric "status" reads as 0 here; any other status value leaves the
            // screen unchanged and shows nothing.
            if (jSONObject.optInt("status") == 0) {
                JSONObject optJSONObject = jSONObject.optJSONObject("result");
                // A missing "result" gives null and the next call throws, and a missing "data"
                // makes getJSONArray throw; both land in the catch below.
                JSONArray jSONArray = optJSONObject.getJSONArray("data");
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    // Appended, not replaced: the list is never cleared here, so each reply adds
                    // its entries on top of earlier ones.
                    this.screen.schemeResults.add(jSONArray.optJSONObject(i));
                }
                this.screen.refreshList();
            }
        } catch (Exception e) {
            // requireContext() throws when the fragment is detached, so the toast is skipped
            // unless isAdded() holds.
            if (this.screen.isAdded()) {
                Toast.makeText(this.screen.requireContext(), R.string.txt_something_wrong_try_again_later, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
