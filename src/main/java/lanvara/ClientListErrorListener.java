/*
 * Closes LanvaRaFragment2's progress dialog when the client-list request fails. Then, only while
 * the fragment is still added, it hands the error to AppUtils.handleVolleyError with the
 * fragment's session and host activity.
 */
package lanvara;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;

/**
 * Error listener for the client list request of LanvaRaFragment2.
 */
public final class ClientListErrorListener implements Response.ErrorListener {
  public final LanvaRaFragment2 fragment;

  public ClientListErrorListener(LanvaRaFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // The dismissal comes before the isAdded check, so the dialog closes even when the fragment
    // has already gone.
    if (fragment.progressDialog != null)
      fragment.progressDialog.dismiss();
    if (!fragment.isAdded())
      return;

    AppUtils.handleVolleyError(error, fragment.userSession, fragment.hostActivity, "");
  }
}
