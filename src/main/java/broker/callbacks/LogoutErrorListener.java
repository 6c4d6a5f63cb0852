package broker.callbacks;

import app.util.AppUtils;
import app.util.ProgressHelper;
import lorvabex.broker.activity.BrokerActivity;

/**
 * Logout failure handler that hides the progress indicator shown by LogoutConfirmListener and
 * passes the error to AppUtils.handleVolleyError with an empty tag.
 */
public final class LogoutErrorListener implements com.android.volley.Response.ErrorListener {
    public final BrokerActivity activity;

    public LogoutErrorListener(BrokerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        ProgressHelper.hide();
        AppUtils.handleVolleyError(
                error,
                activity.appPreferences,
                activity.getApplicationContext(),
                ""
        );
    }
}
