/*
 * Error listener for the fund schemes request. It closes the progress dialog whenever one was
 * supplied, then reports the error through AppUtils with the fragment's investor session and host
 * activity, but only while the fragment is attached.
 */
package app.payment.listeners;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;

/** Error listener of an AdditionalPurchaseFragment's fund schemes request: closes the progress. */
public final class FactSheetCalendarAdapter implements Response.ErrorListener {
    public final AdditionalPurchaseFragment activity;
    public final ProgressDialog dialog;

    public FactSheetCalendarAdapter(AdditionalPurchaseFragment fragment, ProgressDialog dialog) {
        this.activity = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The dialog is dismissed before the attachment check, so it is closed even after the
        // fragment has been detached.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (activity.isAdded()) {
            AppUtils.handleVolleyError(volleyError, activity.investor, activity.hostActivity, "");
        }
    }
}
