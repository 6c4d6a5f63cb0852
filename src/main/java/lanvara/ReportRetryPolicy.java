/*
 * Volley retry policy of a Share & Bond request. It allows one attempt that waits up to 50 s. When
 * that attempt fails with HTTP 401, it shows the session-expired alert through the application,
 * and only while the fragment still has an activity.
 */
package lanvara;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

import java.net.HttpURLConnection;

/** Reports an expired session to the user when a Share & Bond request fails with HTTP 401. */
public final class ReportRetryPolicy implements com.android.volley.RetryPolicy {
    public final LanvaRaFragment4 owner;

    public ReportRetryPolicy(LanvaRaFragment4 fragment) {
        this.owner = fragment;
    }

    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 0;
    }

    @Override
    public void retry(com.android.volley.VolleyError error) throws com.android.volley.VolleyError {
        // A detached fragment has no activity to show the alert on, so the alert is skipped then.
        if (error.networkResponse != null && error.networkResponse.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED
                && owner.getActivity() != null) {
            ((AppApplication) owner.getActivity().getApplication()).showAlertDialog(owner.getActivity(),
                    owner.getString(R.string.txt_session_expired), owner.getString(R.string.txt_please_login_again_for_continue),
                    "sessionExpired");
        }
        // Rethrowing on every failure means Volley never retries, and the error reaches the
        // request's error listener.
        throw error;
    }
}
