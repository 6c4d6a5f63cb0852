/*
 * A Volley retry policy for domain-screen requests. Each attempt gets a 50-second timeout. On a
 * 401 it shows a session-expired alert over the activity, and on every failure it rethrows so that
 * the request ends.
 */
package app.callback;

import com.iw.ninestar.R;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import lorvabex.activity.AppApplication;
import lorvabex.activity.DomainActivity;

public class DomainSessionErrorListener implements RetryPolicy {

    private final DomainActivity activity;

    public DomainSessionErrorListener(DomainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {

        // A 401 shows the session-expired dialog over the domain screen. Every error then fails
        // the request without a retry.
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
    public int getCurrentTimeout() {
        // The value is in milliseconds: 50 seconds per attempt.
        return 50000;
    }

    @Override
    public int getCurrentRetryCount() {
        // Five is reported here, but retry rethrows on the first failure, so the request is never
        // sent again.
        return 5;
    }
}
