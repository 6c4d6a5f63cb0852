package lanvara;

import android.app.ProgressDialog;

import app.util.AppUtils;

/** Dismisses the given {@link ProgressDialog} and hands the error of a failed request to {@link AppUtils}. */
public final class DialogErrorListener implements f3.q_2.a_2 {

  public final ProgressDialog progressDialog;
  public final LanvaRaFragment3 owner;

  public DialogErrorListener(LanvaRaFragment3 owner, ProgressDialog progressDialog) {
    this.owner = owner;
    this.progressDialog = progressDialog;
  }

  @Override
  public final void a(f3.v_2 error) {
    // The dialog may be null here, so it is null-checked.
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    // When owner.n0() is false, the error is dropped after the dialog closes.
    if (!owner.n0()) {
      return;
    }
    AppUtils.handleVolleyError(error, owner.profile, owner.hostActivity, "");
  }
}
