/*
 * Acts as a Volley retry policy for the client dashboard that never retries: each failure is
 * rethrown, after a session-expired alert when the server answered 401.
 */
package lorvabex.client.home;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

import kotlin.jvm.internal.Intrinsics;

public final class SessionExpiredErrorListener implements RetryPolicy {
    @Override
    public void retry(VolleyError error) throws VolleyError {
        Intrinsics.checkNotNullParameter(error, "error");
        // An error without a network response throws here and is swallowed, so it is still
        // rethrown, but without an alert.
        try {
            // HTTP 401: the session is no longer valid.
            if (error.networkResponse.statusCode == 401) {

                AppApplication app = this.owner.app;

                Intrinsics.checkNotNull(app);
                app.showAlert(this.owner.activity, this.owner.getString(R.string.txt_session_expired), this.owner.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
            }
        } catch (Exception unused) {
        }
        // Rethrowing tells Volley to stop retrying and deliver the error.
        throw error;
    }

    public SessionExpiredErrorListener(ClientDashboardFragment owner) {
        this.owner = owner;
    }


    @Override
    public final int getCurrentTimeout() {
        // Volley reads this as the socket timeout in milliseconds, so 50 seconds.
        return 50000;
    }

    @Override
    public final int getCurrentRetryCount() {
        return 50000;
    }

    public final ClientDashboardFragment owner;
}
