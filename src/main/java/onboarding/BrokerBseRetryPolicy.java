package onboarding;

import android.app.Activity;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

/**
 * Retry policy of the BSE onboarding requests: each attempt waits up to 50 s, and an HTTP 401
 * reply (the session expired) shows the app's session-expired dialog over the screen.
 */
public final class BrokerBseRetryPolicy implements RetryPolicy {
    public final Activity activity;

    public BrokerBseRetryPolicy(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
            ((AppApplication) activity.getApplication()).showSessionDialog(activity,
                    activity.getString(R.string.txt_session_expired),
                    activity.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
        throw error;
    }
}
