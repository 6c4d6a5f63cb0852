/*
 * Volley retry policy for HomeFragment that never retries: on a 401 it shows the session-expired
 * dialog through the fragment's appApplication on clientActivity, then rethrows so the request
 * fails.
 */
package lorvabex.client.home;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

public final class SessionExpiredHandler2 implements RetryPolicy {
    public final HomeFragment host;

    public SessionExpiredHandler2(HomeFragment homeFragment) {
        this.host = homeFragment;
    }

    // Shows the session-expired dialog when the server answers 401.
    @Override
    public final void retry(VolleyError volleyError) throws VolleyError {
        try {
            // Any exception here, such as one from a null networkResponse, is caught so the
            // rethrow below still happens.
            if (volleyError.networkResponse.statusCode == 401) {
                this.host.appApplication.showError(this.host.clientActivity, this.host.getString(R.string.txt_session_expired), this.host.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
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
        // Taken by Volley as a 50-second timeout.
        return 50000;
    }
}
