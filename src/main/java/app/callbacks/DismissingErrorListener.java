package app.callbacks;

import android.app.Dialog;
import android.app.ProgressDialog;

import app.util.AppUtils;

/**
 * Error listener for InvestmentTypeScreen. It closes the optional progress dialog, then passes the
 * error on only while n0() is true.
 */
public final class DismissingErrorListener implements f3.q_2.a_2 {
    public final InvestmentTypeScreen screen;
    public final ProgressDialog progressDialog;

    public DismissingErrorListener(InvestmentTypeScreen investmentTypeScreen, ProgressDialog progressDialog) {
        this.screen = investmentTypeScreen;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void a(f3.v_2 error) {
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (this.screen.n0()) {
            InvestmentTypeScreen investmentTypeScreen = this.screen;
            AppUtils.handleVolleyError(error, investmentTypeScreen.userSession, investmentTypeScreen.hostActivity, "");
        }
    }
}
