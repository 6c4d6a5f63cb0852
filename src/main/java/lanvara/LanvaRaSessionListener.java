/*
 * Acts as a Volley retry policy for LanvaRaFragment2's RM email lookup that never retries: retry
 * rethrows each error it gets. Before rethrowing, a 401 reply makes the application show the
 * session-expired dialog with the "sessionExpired" tag. Errors with no network response are
 * rethrown without a dialog. The timeout reported to Volley is 50000 ms.
 */
package lanvara;

import com.android.volley.NetworkResponse;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

/** Retry policy that shows the session-expired dialog when the server answers 401. */
public final class LanvaRaSessionListener implements RetryPolicy {
  public final LanvaRaFragment2 fragment;

  public LanvaRaSessionListener(LanvaRaFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void retry(VolleyError error) throws VolleyError {
    NetworkResponse response = error.networkResponse;
    if (response != null && response.statusCode == 401) {
      // A detached fragment returns null from getActivity, and getApplication would then throw a
      // NullPointerException in place of the VolleyError.
      AppApplication application = (AppApplication) fragment.getActivity().getApplication();
      application.showSessionDialog(fragment.getActivity(),
              fragment.getString(R.string.txt_session_expired),
              fragment.getString(R.string.txt_please_login_again_for_continue),
              "sessionExpired");
    }
    throw error;
  }

  @Override
  public int getCurrentTimeout() {
    return 50000;
  }

  @Override
  public int getCurrentRetryCount() {
    // This is only the reported count; the decision not to retry is made by retry, which always
    // throws.
    return 50000;
  }
}
