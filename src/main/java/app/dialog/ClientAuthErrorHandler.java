package app.dialog;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import lorvabex.client.activity.ClientActivity;

/**
 * On a 401 status, shows the session-expired alert with the "sessionExpired" tag. All other
 * statuses are ignored.
 */
public final class ClientAuthErrorHandler implements f3.s_2 {
    public final ClientActivity activity;

    public ClientAuthErrorHandler(ClientActivity clientActivity) {
        this.activity = clientActivity;
    }

    // A 401 answer means the session has expired.
    @Override
    public final void f(f3.v_2 volleyError) {
        if (volleyError.n.a == 401) {
            ((AppApplication) this.activity.getApplication()).showAlertDialog(this.activity, this.activity.getString(R.string.txt_session_expired), this.activity.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
    }

    /**
     * h and j both return 50000, unchanged on each call.
     */
    @Override
    public final int h() {
        return 50000;
    }

    @Override
    public final int j() {
        return 50000;
    }
}
