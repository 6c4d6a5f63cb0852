/*
 * Handles a failed login request by closing the progress indicator, bringing the login layout
 * back, and passing the error to AppUtils with the activity's domain and the hosting path.
 */
package app.callback;

import android.view.View;

import app.util.AppUtils;
import app.util.ProgressHelper;
import lorvabex.activity.LoginActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class LoginSuccessListener implements Response.ErrorListener {

  public final LoginActivity activity;

  public LoginSuccessListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
    ProgressHelper.dismiss();
    // Makes the main layout visible again so the user can retry after the failure.
    activity.relMain.setVisibility(View.VISIBLE);

    AppUtils.handleVolleyErrorWithDomain(
        error,
        activity.session,
        activity.getApplicationContext(),
        activity.domain,
        activity.session.getHostingPath());
  }
}
