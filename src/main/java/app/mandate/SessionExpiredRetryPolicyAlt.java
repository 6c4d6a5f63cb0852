/*
 * Retry policy for ArnListFragment requests that ends each request on its first error. On a 401
 * response it first asks AppApplication to show the session-expired dialog over the fragment's
 * activity. Both getters report the same fixed value.
 */
package app.mandate;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

public final class SessionExpiredRetryPolicyAlt implements RetryPolicy {

    public final ArnListFragment fragment;


    public SessionExpiredRetryPolicyAlt(ArnListFragment arnListFragment) {
        this.fragment = arnListFragment;
    }

    @Override
    public final int getCurrentRetryCount() {
        // Because retry always throws, this count is never advanced by Volley.
        return 50000;
    }

    @Override
    public final int getCurrentTimeout() {
        // Volley reads this as the socket timeout in milliseconds, which gives each attempt up to
        // 50 seconds.
        return 50000;
    }

    @Override
    public final void retry(VolleyError volleyError) throws VolleyError {
        // Only a 401 response opens the session-expired dialog. Every error then fails the request.
        if (volleyError.networkResponse != null && volleyError.networkResponse.statusCode == 401) {
            ((AppApplication) this.fragment.getActivity().getApplication()).showSessionDialog(this.fragment.getActivity(), this.fragment.getString(R.string.txt_session_expired), this.fragment.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
        // Rethrowing ends the request and sends the error to ErrorResponseListener or to whichever
        // error listener the request holds; the fragment must still have an activity for the 401
        // path.
        throw volleyError;
    }
}
