package app.callback;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import lorvabex.activity.DomainActivity;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

public final class SessionErrorListener implements RetryPolicy {

  public final DomainActivity activity;

  public SessionErrorListener(DomainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void retry(VolleyError error) throws VolleyError {
    // Only 401 raises the session-expired dialog through the application; any other error gets
    // no feedback here. Every error then fails the request without a retry.
    if (error.networkResponse != null && error.networkResponse.statusCode == 401) {

      ((AppApplication) activity.getApplication())
          .showAlertDialog(
              activity,
              activity.getString(R.string.txt_session_expired),
              activity.getString(R.string.txt_please_login_again_for_continue),
              "sessionExpired");
    }
    throw error;
  }

  @Override
  public final int getCurrentTimeout() {
    return 50000;
  }

  @Override
  public final int getCurrentRetryCount() {
    return 50000;
  }
}
