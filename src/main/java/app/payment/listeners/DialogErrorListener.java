/*
 * Error listener for the AdditionalPurchaseFragment ARN request: it dismisses the progress dialog,
 * then passes the VolleyError with the fragment's investor and hostActivity to
 * AppUtils.handleVolleyError.
 */
package app.payment.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.util.AppUtils;

public final class DialogErrorListener implements Response.ErrorListener {
    public final AdditionalPurchaseFragment activity;
    public final ProgressDialog dialog;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Dialog dialog = this.dialog;
        // The dialog is dismissed before the isActive() check, so it closes even when the
        // fragment's error handling is skipped.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (!this.activity.isActive()) {
            return;
        }
        AppUtils.handleVolleyError(volleyError, this.activity.investor, this.activity.hostActivity, "");
    }

    public DialogErrorListener(AdditionalPurchaseFragment additionalPurchaseFragment, ProgressDialog progressDialog) {
        this.activity = additionalPurchaseFragment;
        this.dialog = progressDialog;
    }
}
