/*
 * Handles a failed Volley request from InvestmentTypeScreen. It dismisses the progress dialog if
 * one was given, then passes the error, the screen's user session and its host activity to
 * AppUtils.handleVolleyError.
 */
package app.callbacks;

import android.app.ProgressDialog;

import app.util.AppUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DialogErrorListener implements Response.ErrorListener {
    public final ProgressDialog progressDialog;
    public final InvestmentTypeScreen instance;

    public DialogErrorListener(InvestmentTypeScreen investmentTypeScreen, ProgressDialog progressDialog) {
        this.instance = investmentTypeScreen;
        this.progressDialog = progressDialog;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The dialog is closed even for a detached fragment, but the error is then dropped without
        // handling.
        if (!this.instance.isAdded()) {
            return;
        }
        InvestmentTypeScreen investmentTypeScreen = this.instance;
        AppUtils.handleVolleyError(volleyError, investmentTypeScreen.userSession, investmentTypeScreen.hostActivity, "");
    }
}
