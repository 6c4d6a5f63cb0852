/*
 * Error callback handed to ConfigRequest for an InvestmentTypeScreen. It keeps the screen and a
 * dialog that may be null, and passes the error to AppUtils.handleVolleyError with the screen's
 * session, its host activity and an empty string.
 */
package app.callbacks;

import android.app.Dialog;
import android.app.ProgressDialog;

import app.util.AppUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener for InvestmentTypeScreen. It closes the optional progress dialog, then passes the
 * error on only while isAdded() is true.
 */
public final class DismissingErrorListener implements Response.ErrorListener {
    public final InvestmentTypeScreen screen;
    public final ProgressDialog progressDialog;

    public DismissingErrorListener(InvestmentTypeScreen investmentTypeScreen, ProgressDialog progressDialog) {
        this.screen = investmentTypeScreen;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Dialog dialog = this.progressDialog;
        // The dialog is closed before the isAdded() check, so it closes even when the screen is no
        // longer added.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (this.screen.isAdded()) {
            InvestmentTypeScreen investmentTypeScreen = this.screen;
            AppUtils.handleVolleyError(error, investmentTypeScreen.userSession, investmentTypeScreen.hostActivity, "");
        }
    }
}
