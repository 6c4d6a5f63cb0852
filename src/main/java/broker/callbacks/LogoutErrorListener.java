package broker.callbacks;

import app.util.AppUtils;
import app.util.ProgressHelper;
import lorvabex.broker.activity.BrokerActivity;

public final class LogoutErrorListener implements f3.q_2.a_2 {
    public final BrokerActivity activity;

    public LogoutErrorListener(BrokerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(f3.v_2 error) {
        // Hides the progress before handling the error, so a failed logout clears it too; the
        // empty last argument differs from IgnoreErrorListener's "ignore".
        ProgressHelper.hide();
        AppUtils.handleVolleyError(
                error,
                activity.appPreferences,
                activity.getApplicationContext(),
                ""
        );
    }
}
