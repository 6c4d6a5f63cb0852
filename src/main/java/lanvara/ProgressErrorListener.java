/*
 * Handles failures of LanvaRaFragment4's details request. It dismisses the dialog handed in at
 * construction, if there is one. Only while the fragment is added does it pass the error to
 * AppUtils.handleVolleyError with the session and activity.
 */
package lanvara;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;

public final class ProgressErrorListener implements Response.ErrorListener {
  public final LanvaRaFragment4 fragment;
  public final ProgressDialog progressDialog;

  public ProgressErrorListener(LanvaRaFragment4 fragment, ProgressDialog progressDialog) {
    this.fragment = fragment;
    this.progressDialog = progressDialog;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    if (progressDialog != null)
      progressDialog.dismiss();
    // requireActivity below would throw on a detached fragment; this return keeps that call from
    // being reached.
    if (!fragment.isAdded())
      return;

    AppUtils.handleVolleyError(error, fragment.session, fragment.requireActivity(), "");
  }
}
