package login;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import lorvabex.activity.ForgotPasswordActivity;

/**
 * Retry policy of the forgot-password request: a 401 shows the session-expired dialog; timeout and
 * retry count are 50000, as in the app's other session policies.
 */
public final class MinorNameTextWatcher implements RetryPolicy {
    public final ForgotPasswordActivity activity;

    public MinorNameTextWatcher(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
            ((AppApplication) activity.getApplication()).showSessionExpiredDialog(activity,
                    activity.getString(R.string.txt_session_expired),
                    activity.getString(R.string.txt_please_login_again_for_continue),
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
        return 50000;
    }
}
