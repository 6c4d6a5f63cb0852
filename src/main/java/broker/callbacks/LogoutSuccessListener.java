package broker.callbacks;

import app.util.ProgressHelper;
import lorvabex.broker.activity.BrokerActivity;

/**
 * On any logout response, whatever its body, hides the progress indicator and raises the logout
 * event on the activity's event listener.
 */
public final class LogoutSuccessListener implements com.android.volley.Response.Listener {
    public final BrokerActivity activity;

    public LogoutSuccessListener(BrokerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        ProgressHelper.hide();
        activity.eventListener.onEvent("logout");
    }
}
