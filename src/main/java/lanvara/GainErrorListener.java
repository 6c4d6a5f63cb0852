package lanvara;

import app.util.AppUtils;

/** Dismisses the fragment's progress dialog and hands the error of a failed request to {@link AppUtils}. */
public final class GainErrorListener implements com.android.volley.Response.ErrorListener {

  public final LanvaRaFragment fragment;

  public GainErrorListener(LanvaRaFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onErrorResponse(com.android.volley.VolleyError error) {
    // The fragment may not have a dialog, so it is null-checked.
    if (fragment.progressDialog != null) {
      fragment.progressDialog.dismiss();
    }
    // When fragment.isAdded() is false, the error is dropped after the dialog closes.
    if (!fragment.isAdded()) {
      return;
    }
    AppUtils.handleVolleyError(error, fragment.session, fragment.hostActivity, "");
  }
}
