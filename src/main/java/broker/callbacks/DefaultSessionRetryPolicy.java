package broker.callbacks;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import lorvabex.broker.activity.BrokerActivity;

public final class DefaultSessionRetryPolicy implements f3.s_2 {
    public final BrokerActivity activity;

    public DefaultSessionRetryPolicy(BrokerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void f(f3.v_2 error) {
        // Same as SessionRetryPolicy: a 401 shows the session-expired dialog tagged
        // "sessionExpired", and any other error is left alone.
        if (error.n.a == 401) {
            ((AppApplication) activity.getApplication()).showAlertDialog(
                    activity,
                    activity.getString(R.string.txt_session_expired),
                    activity.getString(R.string.txt_please_login_again_for_continue),
                    "sessionExpired"
            );
        }
    }

    @Override
    public final int h() {
        // Both values are fixed at 50000.
        return 50000;
    }

    @Override
    public final int j() {
        return 50000;
    }
}
