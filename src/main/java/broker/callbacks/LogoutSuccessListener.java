package broker.callbacks;

import app.util.ProgressHelper;
import lorvabex.broker.activity.BrokerActivity;

public final class LogoutSuccessListener implements f3.q_2.b_2 {
    public final BrokerActivity activity;

    public LogoutSuccessListener(BrokerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void c(Object response) {
        // Hides the progress shown for the logout request, then reports the "logout" event to the
        // activity.
        ProgressHelper.hide();
        activity.eventListener.onEvent("logout");
    }
}
