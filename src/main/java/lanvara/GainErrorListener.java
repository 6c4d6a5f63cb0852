package lanvara;

import app.util.AppUtils;

/** Dismisses the fragment's progress dialog and hands the error of a failed request to {@link AppUtils}. */
public final class GainErrorListener implements f3.q_2.a_2 {

  public final LanvaRaFragment fragment;

  public GainErrorListener(LanvaRaFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(f3.v_2 error) {
    // The fragment may not have a dialog, so it is null-checked.
    if (fragment.progressDialog != null) {
      fragment.progressDialog.dismiss();
    }
    // When fragment.n0() is false, the error is dropped after the dialog closes.
    if (!fragment.n0()) {
      return;
    }
    AppUtils.handleVolleyError(error, fragment.session, fragment.hostActivity, "");
  }
}
