/*
 * Volley retry policy that ends a request on its first failure by always rethrowing in retry. An
 * HTTP 401 response first triggers the session-expired dialog on the fragment's host activity
 * through AppApplication.showDialog. Timeout is reported as 50000 ms, that is, 50 seconds.
 */
package ja;

import com.iw.ninestar.R;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import lorvabex.activity.AppApplication;

/**
 * Retry policy that only reacts to an expired session. Every error then fails the request.
 */
public final class SessionTimeoutPolicy implements RetryPolicy {
    public final ObjectiveSearchFragment screen;

    public SessionTimeoutPolicy(ObjectiveSearchFragment objectiveSearchFragment) {
        screen = objectiveSearchFragment;
    }

    @Override
    public final void retry(VolleyError volleyError) throws VolleyError {
        if (volleyError.networkResponse != null && volleyError.networkResponse.statusCode == 401) {
            ((AppApplication) this.screen.getHostActivity().getApplication()).showDialog(this.screen.getHostActivity(), this.screen.getString(R.string.txt_session_expired), this.screen.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
        // Throwing here is how RetryPolicy tells Volley to stop, so the request fails with this
        // same error.
        throw volleyError;
    }

    @Override
    public final int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public final int getCurrentRetryCount() {
        return 50000;
    }
}
