/*
 * Volley retry policy for MandateFragment requests with a fixed timeout and retry count. Its retry
 * method rethrows every error and shows AppApplication's session dialog first on a 401 response.
 */
package app.mandate;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

public final class MandateSessionExpiryPolicyB implements RetryPolicy {
    public final MandateFragment activity;

    public MandateSessionExpiryPolicyB(MandateFragment activity) {
        this.activity = activity;
    }

    @Override
    public final int getCurrentTimeout() {
        // Volley reads this in milliseconds, giving 50 seconds per attempt.
        return 50000;
    }

    @Override
    public final int getCurrentRetryCount() {
        // Since retry always throws, Volley makes no second attempt whatever this returns.
        return 50000;
    }

    // HTTP 401 means the session has expired
    @Override
    public final void retry(VolleyError volleyError) throws VolleyError {

        // Every error fails the request. getActivity() supplies both the application and the
        // dialog host.
        if (volleyError.networkResponse != null && volleyError.networkResponse.statusCode == 401) {
            ((AppApplication) this.activity.getActivity().getApplication()).showSessionDialog(this.activity.getActivity(), this.activity.getString(R.string.txt_session_expired), this.activity.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
        // Rethrowing ends the request, and Volley hands the error to the request's error listener.
        throw volleyError;
    }
}
