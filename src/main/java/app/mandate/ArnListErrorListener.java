package app.mandate;

import android.app.Dialog;
import android.app.ProgressDialog;

import app.util.AppUtils;
import app.util.UserSession;

public final class ArnListErrorListener implements f3.q_2.a_2 {
    public final ArnListFragment owner;
    public final ProgressDialog progressDialog;

    public ArnListErrorListener(ArnListFragment owner, ProgressDialog progressDialog) {
        this.owner = owner;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void a(f3.v_2 error) {
        // The dialog is dismissed before the n0() check, so it closes even when the error never
        // reaches handleVolleyError.
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (!this.owner.n0()) {
            return;
        }
        ArnListFragment owner = this.owner;
        UserSession session = owner.session;
        AppUtils.handleVolleyError(error, session, owner.hostActivity, "");
    }
}
