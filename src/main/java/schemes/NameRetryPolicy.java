package schemes;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import lorvabex.common.velvozo.VelvoZoActivity;

/**
 * Retry policy of the AMC names request. Each attempt waits 50 seconds and nothing is retried; a 401 reply (the session has ended)
 * raises the session-expired dialog.
 */
public final class NameRetryPolicy implements RetryPolicy {
    private final VelvoZoActivity activity;

    public NameRetryPolicy(VelvoZoActivity activity) {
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
