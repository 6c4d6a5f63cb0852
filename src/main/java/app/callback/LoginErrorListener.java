package app.callback;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import lorvabex.activity.LoginActivity;

public final class LoginErrorListener implements com.android.volley.RetryPolicy {
    public final LoginActivity activity;

    public LoginErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void retry(com.android.volley.VolleyError error) throws com.android.volley.VolleyError {
        // Only a 401 shows the session-expired alert. Other errors, and errors with a null n, show
        // no message. Every error is passed back so the request fails instead of retrying.
        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
            AppApplication app = (AppApplication) activity.getApplication();
            app.showAlert(activity, activity.getString(R.string.txt_session_expired), activity.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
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
