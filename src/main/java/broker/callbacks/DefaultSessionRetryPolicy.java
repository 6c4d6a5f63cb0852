package broker.callbacks;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import lorvabex.broker.activity.BrokerActivity;

/**
 * Volley retry policy that never retries: retry rethrows every error, and first shows the
 * session-expired dialog when the response is a 401.
 */
public final class DefaultSessionRetryPolicy implements com.android.volley.RetryPolicy {
    public final BrokerActivity activity;

    public DefaultSessionRetryPolicy(BrokerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void retry(com.android.volley.VolleyError error) throws com.android.volley.VolleyError {
        // Same as SessionRetryPolicy: a 401 shows the session-expired dialog tagged
        // "sessionExpired", and every error then fails the request.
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
        // Volley reads this as the request timeout in milliseconds, so requests wait up to 50
        // seconds.
        return 50000;
    }

    @Override
    public final int getCurrentRetryCount() {
        // This count is only reported; because retry always throws, no request is ever resent.
        return 50000;
    }
}
