package app.callbacks;

import android.app.ProgressDialog;

import app.util.AppUtils;

public final class ErrorDialogListener implements f3.q_2.a_2 {
    public final ProgressDialog $dialog;
    public final InvestmentTypeScreen this$0;

    @Override
    public final void a(final f3.v_2 volleyError) {
        // The dialog is dismissed before the n0() check, so it closes even when the handler
        // returns early. A null dialog is skipped.
        final ProgressDialog $dialog = this.$dialog;
        if ($dialog != null) {
            $dialog.dismiss();
        }
        if (!this.this$0.n0()) {
            return;
        }
        final InvestmentTypeScreen this$0 = this.this$0;
        AppUtils.handleRequestError(volleyError, this$0.userSession, this$0.hostActivity, "");
    }

    public ErrorDialogListener(InvestmentTypeScreen investmentTypeScreen, ProgressDialog $dialog) {
        // Set the final fields
        this.this$0 = investmentTypeScreen;
        this.$dialog = $dialog;
    }
}
