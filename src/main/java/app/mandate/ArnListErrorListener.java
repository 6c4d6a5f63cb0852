/*
 * Volley error callback for the ARN list request on ArnListFragment. It closes the progress dialog
 * given at construction and, only while the fragment is attached, passes the error to
 * AppUtils.handleVolleyError with the fragment's session and host activity.
 */
package app.mandate;

import android.app.Dialog;
import android.app.ProgressDialog;

import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ArnListErrorListener implements Response.ErrorListener {
    public final ArnListFragment owner;
    public final ProgressDialog progressDialog;

    public ArnListErrorListener(ArnListFragment owner, ProgressDialog progressDialog) {
        this.owner = owner;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The dialog is dismissed before the isAdded() check, so it closes even when the error never
        // reaches handleVolleyError.
        Dialog dialog = this.progressDialog;
        // The null check lets this listener be built without a dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (!this.owner.isAdded()) {
            return;
        }
        ArnListFragment owner = this.owner;
        UserSession session = owner.session;
        AppUtils.handleVolleyError(error, session, owner.hostActivity, "");
    }
}
