package app.mandate;

import android.app.Dialog;
import android.app.ProgressDialog;

import app.util.AppUtils;
import app.util.UserSession;

public final class MandateErrorListenerAlt implements f3.q_2.a_2 {
    public final MandateFragment activity;
    public final ProgressDialog progressDialog;

    public MandateErrorListenerAlt(MandateFragment activity, ProgressDialog progressDialog) {
        this.activity = activity;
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
        if (!this.activity.n0()) {
            return;
        }
        MandateFragment fragment = this.activity;
        UserSession session = fragment.session;
        AppUtils.handleVolleyError(error, session, fragment.hostActivity, "");
    }
}
