/*
 * Retry policy for dashboard requests that never retries: each failure is rethrown at once, after
 * a session-expired dialog is shown for HTTP 401 responses.
 */
package lorvabex.client.home;

import com.iw.ninestar.R;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

public final class SessionErrorListener implements RetryPolicy {
    public final DashboardFragment dashboardFragment;

    public SessionErrorListener(DashboardFragment dashboardFragment) {
        this.dashboardFragment = dashboardFragment;
    }

    @Override
    public final int getCurrentTimeout() {
        // Timeout in milliseconds: 50000 ms is 50 seconds per attempt.
        return 50000;
    }

    @Override
    public final int getCurrentRetryCount() {
        return 50000;
    }

    @Override
    public final void retry(VolleyError error) throws VolleyError {
        // HTTP 401: ask the user to log in again
        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
            DashboardFragment dashboardFragment = this.dashboardFragment;
            dashboardFragment.activity.showDialog(dashboardFragment.requireContext(), this.dashboardFragment.getString(R.string.txt_session_expired), this.dashboardFragment.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
        // Rethrowing makes Volley give up and deliver the error to the request's error listener,
        // so no retry happens for any failure, 401 or not.
        throw error;
    }
}
