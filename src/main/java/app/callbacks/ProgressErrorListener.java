/*
 * Handles a failed Volley request from SchemeActivity. It always dismisses the progress dialog,
 * then, only while the fragment is attached, passes the error, its user session and its host
 * activity to AppUtils.handleVolleyError.
 */
package app.callbacks;

import android.app.ProgressDialog;

import app.util.AppUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ProgressErrorListener implements Response.ErrorListener {
    public final SchemeActivity screen;
    public final ProgressDialog instance;

    public ProgressErrorListener(SchemeActivity schemeActivity, ProgressDialog progressDialog) {
        this.screen = schemeActivity;
        this.instance = progressDialog;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        // The dialog is dismissed without a null check, so a non-null dialog is required at
        // construction.
        this.instance.dismiss();
        if (!this.screen.isAdded()) {
            return;
        }
        SchemeActivity schemeActivity = this.screen;
        AppUtils.handleVolleyError(volleyError, schemeActivity.userSession, schemeActivity.hostActivity, "");
    }
}
