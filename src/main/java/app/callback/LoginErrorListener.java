package app.callback;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import lorvabex.activity.LoginActivity;

public final class LoginErrorListener implements f3.s_2 {
    public final LoginActivity activity;

    public LoginErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void f(f3.v_2 error) {
        // Only a 401 shows the session-expired alert. Other errors, and errors with a null n, are
        // dropped without any message.
        if (error.n != null && error.n.a == 401) {
            AppApplication app = (AppApplication) activity.getApplication();
            app.showAlert(activity, activity.getString(R.string.txt_session_expired), activity.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
    }

    @Override
    public int h() {
        return 50000;
    }

    @Override
    public int j() {
        return 50000;
    }
}
