/*
 * Volley retry policy for filter screen requests. When a failure carries an HTTP 401 response, it
 * shows the session-expired alert on the fragment's activity through the application. The error is
 * always rethrown, so Volley makes no further attempt and passes it to the request's error
 * listener.
 */
package app.portfolio;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Shows the session-expired alert on a 401. getCurrentTimeout() and getCurrentRetryCount() both return a fixed 50000.
 */
public final class PortfolioSessionExpiryPolicy implements RetryPolicy {
    public final PortfolioFilterFragment fragment;

    public PortfolioSessionExpiryPolicy(PortfolioFilterFragment portfolioFilterFragment) {
        this.fragment = portfolioFilterFragment;
    }

    @Override
    public final void retry(VolleyError volleyError) throws VolleyError {
        if (volleyError.networkResponse != null && volleyError.networkResponse.statusCode == 401) {
            ((AppApplication) this.fragment.getActivity().getApplication()).showAlertDialog(this.fragment.getActivity(), this.fragment.getString(R.string.txt_session_expired), this.fragment.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
        throw volleyError;
    }

    @Override
    public final int getCurrentTimeout() {
        // Volley treats this value as milliseconds, so each attempt may wait up to 50 seconds.
        return 50000;
    }

    @Override
    public final int getCurrentRetryCount() {
        return 50000;
    }
}
