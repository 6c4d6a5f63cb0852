/*
 * Volley error listener for MandateFragment requests. It dismisses the progress dialog if one was
 * supplied, then passes the error, the fragment's session and its host activity to
 * AppUtils.handleVolleyError.
 */
package app.mandate;

import android.app.Dialog;
import android.app.ProgressDialog;

import app.util.AppUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DialogErrorListener implements Response.ErrorListener {

    public final MandateFragment fragment;
    public final ProgressDialog progressDialog;


    public DialogErrorListener(MandateFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {

        Dialog dialog = this.progressDialog;
        // The null check lets a caller pass no dialog; the report step below depends only on the
        // fragment.
        if (dialog != null) {
            dialog.dismiss();
        }
        // When isAdded() is false, the error is not reported further. The dialog is still dismissed.
        if (!this.fragment.isAdded()) {
            return;
        }

        // The empty final argument is passed through unchanged.
        AppUtils.handleVolleyError(volleyError, this.fragment.userSession, this.fragment.hostActivity, "");

    }
}
