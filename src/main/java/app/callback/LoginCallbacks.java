/*
 * Routes two failure paths back into the login screen. A cancelled task resumes login in whichever
 * mode the activity's isMobileLogin flag selects. A failed network request clears the shared
 * progress indicator, shows the login button again, and passes the error to shared Volley handling
 * with both the activity's domain and the session's stored domain.
 */
package app.callback;

import android.view.View;

import app.util.AppUtils;
import app.util.ProgressHelper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCanceledListener;

import lorvabex.activity.LoginActivity;

public final class LoginCallbacks implements OnCanceledListener, Response.ErrorListener {
    public final LoginActivity activity;

    public LoginCallbacks(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onCanceled() {
        // The false argument matches the call LoginResponseHandler makes once a token task
        // completes, so cancelling and completing lead into the same login step.
        if (this.activity.isMobileLogin) {
            this.activity.loginWithMobile(false);
        } else {
            this.activity.loginWithUsername(false);
        }
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        LoginActivity loginActivity = this.activity;
        ProgressHelper.dismissProgress();
        loginActivity.loginButton.setVisibility(View.VISIBLE);
        AppUtils.handleVolleyErrorWithDomain(volleyError, loginActivity.session, loginActivity.getApplicationContext(), loginActivity.domain, loginActivity.session.getDomain());
    }
}
