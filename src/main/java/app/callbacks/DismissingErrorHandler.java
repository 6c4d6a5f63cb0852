/*
 * Volley error listener for InvestmentTypeScreen that closes the progress dialog, then reports the
 * error through AppUtils only while the screen is active.
 */
package app.callbacks;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;

public final class DismissingErrorHandler implements Response.ErrorListener {

    public final InvestmentTypeScreen fragment;
    public final ProgressDialog progressDialog;

    public DismissingErrorHandler(InvestmentTypeScreen investmentTypeScreen, ProgressDialog progressDialog) {
        this.fragment = investmentTypeScreen;
        this.progressDialog = progressDialog;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The dialog is dismissed before this check, so it closes even when the screen is no
        // longer active and the error goes unreported.
        if (!this.fragment.isActive()) {
            return;
        }
        InvestmentTypeScreen investmentTypeScreen = this.fragment;
        AppUtils.handleVolleyError(volleyError, investmentTypeScreen.userSession, investmentTypeScreen.hostActivity, "");
    }
}
