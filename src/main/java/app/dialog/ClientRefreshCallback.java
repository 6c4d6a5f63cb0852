/*
 * On a successful string response, dismisses the shared progress indicator and refreshes the
 * client activity's dashboard; the refresh does not depend on the response body.
 */
package app.dialog;

import app.util.ProgressHelper;

import com.android.volley.Response;

import lorvabex.client.activity.ClientActivity;

public final class ClientRefreshCallback implements Response.Listener {
    public final ClientActivity activity;

    public ClientRefreshCallback(ClientActivity clientActivity) {
        this.activity = clientActivity;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        ProgressHelper.dismissProgress();
        this.activity.dashboard.refresh();
    }
}
