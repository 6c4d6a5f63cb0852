package broker.callbacks;

import android.content.DialogInterface;

import app.util.ApiUrls;
import app.util.ProgressHelper;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.activity.AppApplication;

/**
 * Dialog button handler that starts logout. It shows a progress indicator, adds a GET to the
 * logout endpoint to the queue from AppApplication.requestQueue, and leaves hiding the indicator
 * to the success or error listener.
 */
public final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    public final BrokerActivity activity;

    public LogoutConfirmListener(BrokerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ProgressHelper.show(activity);

        String url =
                "https://" + activity.appPreferences.getApiHost()
                        + activity.appPreferences.getApiPath()
                        + ApiUrls.LOGOUT;

        com.android.volley.Request request = new LogoutRequest(
                activity,
                url,
                new LogoutSuccessListener(activity),
                new LogoutErrorListener(activity)
        );

        request.setRetryPolicy(new SessionRetryPolicy(activity));

        AppApplication.requestQueue(activity).add(request);
    }

}
