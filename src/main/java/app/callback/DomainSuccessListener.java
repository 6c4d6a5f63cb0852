/*
 * Handles a failed domain request by closing the progress indicator and passing the error to
 * AppUtils along with the domain and the session's hosting path.
 */
package app.callback;

import app.util.ProgressHelper;
import app.util.AppUtils;
import lorvabex.activity.DomainActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DomainSuccessListener implements Response.ErrorListener {

  public final DomainActivity activity;
  public final String domain;

  public DomainSuccessListener(DomainActivity activity, String domain) {
    this.activity = activity;
    this.domain = domain;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
    // Runs before the error is handled, so the indicator is closed whatever AppUtils then shows.
    ProgressHelper.dismiss();
    AppUtils.handleVolleyErrorWithDomain(
        error,
        activity.session,
        activity.getApplicationContext(),
        domain,
        activity.session.getHostingPath());
  }
}
