package app.dialog;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import lorvabex.client.activity.ClientActivity;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Shows the session-expired alert on a 401 error. Holds the activity for its strings and its
 * AppApplication.
 */
public final class ClientSessionErrorHandler implements RetryPolicy {
    public final ClientActivity activity;

    public ClientSessionErrorHandler(ClientActivity clientActivity) {
        this.activity = clientActivity;
    }

    // A 401 answer means the session has expired.
    @Override
    public final void retry(VolleyError volleyError) throws VolleyError {
        // Only a 401 shows the alert, tagged "sessionExpired".
        if (volleyError.networkResponse != null && volleyError.networkResponse.statusCode == 401) {
            // Volley calls this on its network thread: the alert shows on the screen's thread.
            this.activity.runOnUiThread(() -> ((AppApplication) this.activity.getApplication()).showAlertDialog(this.activity, this.activity.getString(R.string.txt_session_expired), this.activity.getString(R.string.txt_please_login_again_for_continue), "sessionExpired"));
        }
        throw volleyError; // ends Volley's retries: the request fails to its error listener
    }

    /**
     * h and j both return 50000 on every call.
     */
    @Override
    public final int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public final int getCurrentRetryCount() {
        return 50000;
    }
}
