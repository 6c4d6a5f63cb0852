package app.callbacks;

import android.app.ProgressDialog;

import app.util.AppUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorDialogListener implements Response.ErrorListener {
    public final ProgressDialog $dialog;
    public final InvestmentTypeScreen screen;

    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        // The dialog is dismissed before the isAdded() check, so it closes even when the handler
        // returns early. A null dialog is skipped.
        final ProgressDialog $dialog = this.$dialog;
        if ($dialog != null) {
            $dialog.dismiss();
        }
        if (!this.screen.isAdded()) {
            return;
        }
        final InvestmentTypeScreen screen = this.screen;
        AppUtils.handleRequestError(volleyError, screen.userSession, screen.hostActivity, "");
    }

    public ErrorDialogListener(InvestmentTypeScreen investmentTypeScreen, ProgressDialog $dialog) {
        // Set the final fields
        this.screen = investmentTypeScreen;
        this.$dialog = $dialog;
    }
}
