/*
 * Retry policy for MandateFragment requests that ends each request on its first error. On a 401
 * response it first asks AppApplication to show the session-expired dialog over the fragment's
 * activity. Both getters report the same fixed value.
 */
package app.mandate;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

public final class SessionExpiredRetryPolicy implements RetryPolicy {

    public final MandateFragment fragment;


    public SessionExpiredRetryPolicy(MandateFragment mandateFragment) {
        this.fragment = mandateFragment;
    }

    @Override
    public final int getCurrentRetryCount() {
        // Because retry always throws, Volley does not move past this fixed count.
        return 50000;
    }

    @Override
    public final int getCurrentTimeout() {
        // Volley treats this as the socket timeout in milliseconds, so each attempt may wait up to
        // 50 seconds.
        return 50000;
    }

    @Override
    public final void retry(VolleyError volleyError) throws VolleyError {
        // Only a 401 response opens the session-expired dialog. Every error then fails the request.
        if (volleyError.networkResponse != null && volleyError.networkResponse.statusCode == 401) {
            ((AppApplication) fragment.getActivity().getApplication()).showSessionDialog(fragment.getActivity(), fragment.getString(R.string.txt_session_expired), fragment.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
        // Rethrowing tells Volley to stop and hand the error to the request's error listener;
        // getActivity must be non-null for the 401 path above.
        throw volleyError;
    }
}
