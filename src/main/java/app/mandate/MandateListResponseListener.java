/*
 * Handles the mandate list response for MandateFragment. After closing the progress dialog, a
 * status of 0 with rows appends each data row to the fragment's mandates and calls
 * showMandateList. A status of 0 with no rows shows a no-mandate error alert whose button goes to
 * a DoneButtonListener on the fragment. Other statuses do nothing, and parse failures are dropped.
 */
package app.mandate;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.iw.ninestar.R;
import cd.AlertDialogBuilder;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;

public final class MandateListResponseListener implements Response.Listener {
    public final MandateFragment activity;
    public final ProgressDialog progressDialog;

    public MandateListResponseListener(MandateFragment activity, ProgressDialog progressDialog) {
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
                // A missing result or data is treated like an empty array and leads to the alert.
                JSONArray dataArray = resultObj != null ? resultObj.optJSONArray("data") : null;
                if (dataArray != null && dataArray.length() > 0) {
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject obj = dataArray.optJSONObject(i);
                        // Rows are appended to whatever mandates already holds, and optJSONObject
                        // adds null for a non-object element.
                        this.activity.mandates.add(obj);
                    }
                    MandateFragment.showMandateList(this.activity);
                } else {
                    MandateFragment activity = this.activity;
                    int defaultIndex = MandateFragment.DEFAULT_INDEX;
                    // getClass() only reads the class, and its result is discarded.
                    activity.getClass();

                    AlertDialogBuilder alertBuilder = new AlertDialogBuilder(new DoneButtonListener(activity));

                    alertBuilder.showAlert(activity.context,
                            activity.getString(R.string.alert_dialog_error_txt),
                            activity.getString(R.string.mendate_list_no_mandate_found_txt),
                            activity.getString(R.string.alert_dialog_btn_txt),
                            "", true, false);
                }
            }
        } catch (Exception ignored) {
        }
    }
}
