/*
 * Handles a second mandate list response for MandateFragment. It closes the progress dialog and,
 * for status 0, appends each data row to extraMandates and calls refreshList. Other statuses do
 * nothing.
 */
package app.mandate;

import android.app.Dialog;
import android.app.ProgressDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;

public final class MandateListResponseListenerB implements Response.Listener {
    public final MandateFragment activity;
    public final ProgressDialog progressDialog;

    public MandateListResponseListenerB(MandateFragment activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }
    @Override
    public final void onResponse(Object response) {
        String json = (String) response;
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        try {
            JSONObject root = new JSONObject(json);
            int status = root.optInt("status");
            if (status == 0) {
                JSONObject resultObj = root.optJSONObject("result");
                // Unlike MandateListResponseListener, a missing result or data throws
                // NullPointerException here, and the catch drops it, so refreshList is skipped.
                JSONArray dataArray = resultObj.optJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject obj = dataArray.optJSONObject(i);
                    // If a failure happens partway through, the rows already appended stay, yet
                    // refreshList is not called for them.
                    this.activity.extraMandates.add(obj);
                }
                MandateFragment fragment = this.activity;
                int defaultIndex = MandateFragment.DEFAULT_INDEX;
                fragment.refreshList();
            }
        } catch (Exception ignored) {
            // Parse failures are silently ignored
        }
    }
}
