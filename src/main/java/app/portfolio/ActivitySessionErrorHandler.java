package app.portfolio;

import com.iw.ninestar.R;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import lorvabex.activity.AppApplication;

/** Error handler for portfolio filter fragment requests. */
public final class ActivitySessionErrorHandler implements RetryPolicy {

  public final PortfolioFilterFragment fragment;

  public ActivitySessionErrorHandler(PortfolioFilterFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void retry(VolleyError error) throws VolleyError {
    // Only a 401 status shows the alert tagged "sessionExpired"; every error then fails the
    // request without a retry.
    if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
      ((AppApplication) fragment.getActivity().getApplication()).showAlertDialog(fragment.getActivity(),
          fragment.getString(R.string.txt_session_expired),
          fragment.getString(R.string.txt_please_login_again_for_continue),
          "sessionExpired");
    }
    throw error;
  }

  @Override public final int getCurrentTimeout() {
    return 50000;
  }

  @Override public final int getCurrentRetryCount() {
    return 50000;
  }
}
