/*
 * Volley retry policy for ClientActivity requests. A 401 reply shows the session-expired alert
 * with the "sessionExpired" tag, and every error is rethrown so the request is not tried again.
 */
package app.dialog;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import lorvabex.client.activity.ClientActivity;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

public final class ClientTokenErrorHandler implements RetryPolicy {
    public final ClientActivity activity;

    public ClientTokenErrorHandler(ClientActivity clientActivity) {
        this.activity = clientActivity;
    }

    // A 401 answer means the session has expired.
    @Override
    public final void retry(VolleyError volleyError) throws VolleyError {
        // A null networkResponse means no reply arrived, so no status can be read and the alert is
        // skipped.
        if (volleyError.networkResponse != null && volleyError.networkResponse.statusCode == 401) {
            ((AppApplication) this.activity.getApplication()).showAlertDialog(this.activity, this.activity.getString(R.string.txt_session_expired), this.activity.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
        // Volley treats this rethrow as the end of retrying and hands the error to the error
        // listener.
        throw volleyError;
    }

    @Override
    public final int getCurrentTimeout() {
        // 50,000 ms allowed for each attempt.
        return 50000;
    }

    @Override
    public final int getCurrentRetryCount() {
        // Reported to Volley only, since retry never lets an attempt be repeated.
        return 50000;
    }
}
