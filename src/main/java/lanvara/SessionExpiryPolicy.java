package lanvara;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

import java.net.HttpURLConnection;

/** Reports an expired session to the user when a request fails with HTTP 401. */
public final class SessionExpiryPolicy implements com.android.volley.RetryPolicy {
  public final LanvaRaFragment3 owner;

  public SessionExpiryPolicy(LanvaRaFragment3 fragment) {
    this.owner = fragment;
  }

  @Override
  public final int getCurrentTimeout() {
    return 50000;
  }

  @Override
  public final int getCurrentRetryCount() {
    return 50000;
  }

  @Override
  public final void retry(com.android.volley.VolleyError error) throws com.android.volley.VolleyError {
    // Only an HTTP 401 raises the alert; every failure then ends the request. The alert
    // carries the tag "sessionExpired".
    if (error.networkResponse != null && error.networkResponse.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
      ((AppApplication) owner.getActivity().getApplication())
          .showAlertDialog(
              owner.getActivity(),
              owner.getString(R.string.txt_session_expired),
              owner.getString(R.string.txt_please_login_again_for_continue),
              "sessionExpired");
    }
    throw error;
  }
}
