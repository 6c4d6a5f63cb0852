/*
 * Error callback for FundListRequest. It closes the optional dialog and passes the error to
 * AppUtils.handleVolleyError with the SchemeActivity's session, its host activity and an empty
 * string.
 */
package app.callbacks;

import android.app.Dialog;
import android.app.ProgressDialog;

import app.util.AppUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ReferenceErrorHandler implements Response.ErrorListener {
    public final SchemeActivity screen;
    public final ProgressDialog progressDialog;

    public ReferenceErrorHandler(SchemeActivity schemeActivity, ProgressDialog progressDialog) {
        this.screen = schemeActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        SchemeActivity schemeActivity = this.screen;
        // There is no isAdded() check here, so the error is forwarded every time, even after the
        // screen is gone.
        AppUtils.handleVolleyError(error, schemeActivity.userSession, schemeActivity.hostActivity, "");
    }
}
