package app.portfolio;

import android.app.ProgressDialog;

import androidx.annotation.NonNull;

import app.util.AppUtils;

/**
 * Closes the optional dialog first, so it goes away even when n0() is false and the error is
 * otherwise ignored.
 */
public final class DismissingErrorListener implements f3.q_2.a_2 {

    @NonNull
    public final BaseFragment3 owner;
    public final ProgressDialog dialog; // can be null

    public DismissingErrorListener(@NonNull BaseFragment3 owner, ProgressDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void a(f3.v_2 error) {
        if (dialog != null && owner.activity != null) {
            dialog.dismiss();
        }
        if (!owner.n0()) return;
        BaseFragment3 self = owner;
        AppUtils.handleVolleyError(error, self.userSession, self.context, "");
    }
}
