/*
 * Failure path of an OrderActivity's ARN list request, paired with ArnListResponseListener3 in
 * ParamsRequest6: it dismisses the progress dialog, then passes the error with userSession and
 * context to AppUtils.handleVolleyError.
 */
package app.payment.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.util.AppUtils;

public final class DialogErrorListener5 implements Response.ErrorListener {
    public final OrderActivity activity;
    public final ProgressDialog dialog;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Dismissal comes first, so the dialog closes even when isActive() stops the error
        // handling.
        if (!this.activity.isActive()) {
            return;
        }
        AppUtils.handleVolleyError(volleyError, this.activity.userSession, this.activity.context, "");
    }

    public DialogErrorListener5(OrderActivity orderActivity, ProgressDialog progressDialog) {
        this.activity = orderActivity;
        this.dialog = progressDialog;
    }
}
