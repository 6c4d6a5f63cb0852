package broker.callbacks;

import app.util.AppUtils;
import lorvabex.broker.activity.BrokerActivity;

/**
 * Volley error listener that passes every failure to AppUtils.handleVolleyError with the tag
 * ignore, along with the activity's preferences and application context.
 */
public final class IgnoreErrorListener implements com.android.volley.Response.ErrorListener {
    public final BrokerActivity activity;

    public IgnoreErrorListener(BrokerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        AppUtils.handleVolleyError(
                error,
                activity.appPreferences,
                activity.getApplicationContext(),
                "ignore"
        );
    }
}
