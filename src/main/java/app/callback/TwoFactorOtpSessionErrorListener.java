/*
 * A Volley retry policy for two-factor OTP requests. Each attempt gets a 50-second timeout. On a
 * 401 it shows a session-expired alert over the 2FA activity, and on every failure it rethrows so
 * that the request ends.
 */
package app.callback;

import com.iw.ninestar.R;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import lorvabex.activity.AppApplication;
import lorvabex.activity.TwoFactorOTPVerifyActivity;

public class TwoFactorOtpSessionErrorListener implements RetryPolicy {
    private final TwoFactorOTPVerifyActivity activity;

    public TwoFactorOtpSessionErrorListener(TwoFactorOTPVerifyActivity activity) {

        this.activity = activity;

    }
    @Override
    public void retry(VolleyError error) throws VolleyError {
        // A 401 shows the session-expired dialog over the 2FA screen. The error is then passed on without retrying.
        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
            ((AppApplication) activity.getApplication()).showAlertDialog(activity,
                    activity.getString(R.string.txt_session_expired),
                    activity.getString(R.string.txt_please_login_again_for_continue),
                    "sessionExpired");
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
        // This value is only reported, because retry rethrows on the first failure and the request
        // is never sent again.
        return 50000;
    }
}
