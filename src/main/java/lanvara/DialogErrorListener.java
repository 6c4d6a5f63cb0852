package lanvara;

import android.app.ProgressDialog;

import app.util.AppUtils;

/** Dismisses the given {@link ProgressDialog} and hands the error of a failed request to {@link AppUtils}. */
public final class DialogErrorListener implements com.android.volley.Response.ErrorListener {

  public final ProgressDialog progressDialog;
  public final LanvaRaFragment3 owner;

  public DialogErrorListener(LanvaRaFragment3 owner, ProgressDialog progressDialog) {
    this.owner = owner;
    this.progressDialog = progressDialog;
  }

  @Override
  public final void onErrorResponse(com.android.volley.VolleyError error) {
    // The dialog may be null here, so it is null-checked.
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    // When owner.isAdded() is false, the error is dropped after the dialog closes.
    if (!owner.isAdded()) {
      return;
    }
    AppUtils.handleVolleyError(error, owner.profile, owner.hostActivity, "");
  }
}
