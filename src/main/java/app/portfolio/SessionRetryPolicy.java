package app.portfolio;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

/**
 * Retry policy that shows the session-expired dialog when the failed response is HTTP 401. Every
 * error then fails the request without a retry.
 */
public final class SessionRetryPolicy implements RetryPolicy {

    public final GoalAdapter owner;

    @Override // com.android.volley.RetryPolicy
    public void retry(VolleyError volleyError) throws VolleyError {
        if (volleyError.networkResponse != null && volleyError.networkResponse.statusCode == 401) {
            ((AppApplication) this.owner.requireActivity().getApplicationContext()).showSessionExpiredDialog(this.owner.requireActivity(), this.owner.requireContext().getString(R.string.txt_session_expired), this.owner.requireContext().getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
        throw volleyError;
    }

    @Override // com.android.volley.RetryPolicy
    public int getCurrentTimeout() {
        // Volley reads this as milliseconds, so 50000 is a 50-second timeout.
        return 50000;
    }

    @Override // com.android.volley.RetryPolicy
    public int getCurrentRetryCount() {
        return 50000;
    }

    public SessionRetryPolicy(GoalAdapter goalAdapter) {
        this.owner = goalAdapter;
    }
}
