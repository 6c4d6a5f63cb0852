/*
 * Error listener for the share request built after an invite reply. It closes that request's
 * progress dialog, if there is one, and passes the error with the owner's session and context to
 * the shared Volley error handling.
 */
package app.invite;

import android.app.Dialog;
import android.app.ProgressDialog;

import app.util.AppUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ProgressErrorListener implements Response.ErrorListener {
    public final InviteOwner owner;
    public final ProgressDialog progressDialog;

    public ProgressErrorListener(InviteOwner owner, ProgressDialog progressDialog) {
        this.owner = owner;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        InviteOwner owner = this.owner;
        AppUtils.handleVolleyError(volleyError, owner.session, owner.context, "");
    }
}
