/*
 * Handles request errors for an InvestmentTypeScreen: it closes the optional progress dialog, then
 * passes the error to the shared Volley error handler only while the screen is still active.
 */
package app.callbacks;

import android.app.ProgressDialog;
import app.util.AppUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ProgressErrorListener2 implements Response.ErrorListener {
    public final InvestmentTypeScreen owner;
    public final ProgressDialog progressDialog;
    public ProgressErrorListener2(InvestmentTypeScreen owner, ProgressDialog progressDialog) {
        this.owner = owner;
        this.progressDialog = progressDialog;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        // Done before the active check so the dialog closes even when the error is then ignored.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (!owner.isActiveScreen()) {
            return;
        }
        AppUtils.handleVolleyError(error, owner.session, owner.hostActivity, "");
    }
}
