/*
 * Failure path of a PurchaseFragment's scheme list request, paired with PurchaseSchemeListListener
 * in ParamsRequest5; it clears the progress dialog and routes the error to
 * AppUtils.handleVolleyError.
 */
package app.payment.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.util.AppUtils;

public final class DialogErrorListener4 implements Response.ErrorListener {
    public final PurchaseFragment activity;
    public final ProgressDialog dialog;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Handling is skipped while isActive() is false, but the dialog has already been dismissed
        // by then.
        if (!this.activity.isActive()) {
            return;
        }
        AppUtils.handleVolleyError(volleyError, this.activity.investor, this.activity.hostActivity, "");
    }

    public DialogErrorListener4(PurchaseFragment purchaseFragment, ProgressDialog progressDialog) {
        this.activity = purchaseFragment;
        this.dialog = progressDialog;
    }
}
