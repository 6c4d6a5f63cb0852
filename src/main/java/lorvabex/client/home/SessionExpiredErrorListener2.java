/*
 * Volley retry policy for ClientHomeFragment that never retries: retry shows a session-expired
 * dialog on a 401 and then always rethrows the error, so the request fails at once.
 */
package lorvabex.client.home;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

public final class SessionExpiredErrorListener2 implements RetryPolicy {
    public final ClientHomeFragment fragment;

    public SessionExpiredErrorListener2(ClientHomeFragment clientHomeFragment) {
        this.fragment = clientHomeFragment;
    }

    // Shows the session-expired dialog when the server answers 401.
    @Override
    public final void retry(VolleyError volleyError) throws VolleyError {
        try {
            // A missing networkResponse throws here; the catch swallows it, skipping the dialog
            // while the error is still rethrown.
            if (volleyError.networkResponse.statusCode == 401) {
                this.fragment.errorLogger.showError(this.fragment.context, this.fragment.getString(R.string.txt_session_expired), this.fragment.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
            }
        } catch (Exception unused) {
        }
        throw volleyError;
    }

    @Override
    public final int getCurrentRetryCount() {
        return 50000;
    }

    @Override
    public final int getCurrentTimeout() {
        // Volley reads this as the timeout in milliseconds, 50 seconds.
        return 50000;
    }
}
