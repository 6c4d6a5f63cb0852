package app.riskprofile;

import android.app.Activity;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

/**
 * Retry policy of the risk questionnaire's requests. Each attempt waits 50 seconds and nothing is
 * retried; a 401 reply (the session has ended) raises the session-expired dialog.
 */
public final class RiskProfileRetryPolicy implements RetryPolicy {
    private final Activity activity;

    public RiskProfileRetryPolicy(Activity activity) {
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
            ((AppApplication) activity.getApplication()).showSessionExpiredDialog(activity,
                    activity.getString(R.string.txt_session_expired),
                    activity.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
        throw error;
    }
}
