package broker.callbacks;

import app.util.AppUtils;
import lorvabex.broker.activity.BrokerActivity;

public final class IgnoreErrorListener implements f3.q_2.a_2 {
    public final BrokerActivity activity;

    public IgnoreErrorListener(BrokerActivity activity) {
        this.activity = activity;
    }

    /**
     * Unlike LogoutErrorListener, this passes the "ignore" tag and hides no progress indicator.
     */
    @Override
    public final void a(f3.v_2 error) {
        AppUtils.handleVolleyError(
                error,
                activity.appPreferences,
                activity.getApplicationContext(),
                "ignore"
        );
    }
}
