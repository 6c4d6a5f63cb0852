package base;

import android.view.WindowManager;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import lorvabex.activity.EmailVerificationActivity;

/**
 * Retry policy of the email OTP resend (EmailVerificationActivity): the screen takes touches again; a 401 shows the
 * session-expired dialog. Timeout and retry count are 50000, as in the app's other session
 * policies.
 */
public final class EmailOtpErrorListener implements RetryPolicy {
    public final EmailVerificationActivity activity;

    public EmailOtpErrorListener(EmailVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        activity.runOnUiThread(() -> activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE));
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
