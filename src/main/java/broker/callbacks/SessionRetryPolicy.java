package broker.callbacks;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import lorvabex.broker.activity.BrokerActivity;

/**
 * Volley retry policy that never resends: retry always rethrows, and first shows the
 * session-expired dialog through AppApplication when the response status is 401.
 */
public final class SessionRetryPolicy implements com.android.volley.RetryPolicy {
    public final BrokerActivity activity;

    public SessionRetryPolicy(BrokerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void retry(com.android.volley.VolleyError error) throws com.android.volley.VolleyError {
        // Only a 401 status shows the session-expired dialog tagged "sessionExpired"; every
        // error then fails the request without a retry.
        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
            ((AppApplication) activity.getApplication()).showAlertDialog(
                    activity,
                    activity.getString(R.string.txt_session_expired),
                    activity.getString(R.string.txt_please_login_again_for_continue),
                    "sessionExpired"
            );
        }
        throw error;
    }

    @Override
    public final int getCurrentTimeout() {
        // Reported as the timeout in milliseconds, which Volley applies to the request: 50
        // seconds.
        return 50000;
    }

    @Override
    public final int getCurrentRetryCount() {
        // Only reported; no retry ever happens because retry always throws.
        return 50000;
    }
}
