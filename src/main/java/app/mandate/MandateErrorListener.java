/*
 * Volley error callback paired with MandateStringRequest. It closes the given progress dialog if
 * there is one, then, while the MandateFragment is attached, passes the error to
 * AppUtils.handleVolleyError with its session and host activity.
 */
package app.mandate;

import android.app.Dialog;
import android.app.ProgressDialog;

import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MandateErrorListener implements Response.ErrorListener {
    /**
     * Holds a MandateFragment, not an activity; its session and hostActivity feed the error
     * handler.
     */
    public final MandateFragment activity;
    public final ProgressDialog progressDialog;

    public MandateErrorListener(MandateFragment activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The dialog is dismissed before the isAdded() check, so it closes even when the error never
        // reaches handleVolleyError.
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (!this.activity.isAdded()) {
            return;
        }
        MandateFragment fragment = this.activity;
        UserSession session = fragment.session;
        AppUtils.handleVolleyError(error, session, fragment.hostActivity, "");
    }
}
