package app.portfolio;

import com.iw.ninestar.R;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Shows the session-expired alert on a 401. getCurrentTimeout() and getCurrentRetryCount() both return a fixed 50000.
 */
public final class PerformanceSessionExpiryPolicy implements RetryPolicy {
    public final PortfolioFragment fragment;

    public PerformanceSessionExpiryPolicy(PortfolioFragment portfolioFragment) {
        this.fragment = portfolioFragment;
    }

    @Override
    public final void retry(VolleyError volleyError) throws VolleyError {
        // A null networkResponse or any failure while showing the alert is swallowed; retry()
        // then rethrows the error, so Volley does not retry.
        try {
            if (volleyError.networkResponse.statusCode == 401) {
                PortfolioFragment portfolioFragment = this.fragment;
                // Uses the fragment's stored application and hostContext rather than fetching them
                // on each call.
                portfolioFragment.application.showAlertDialog(portfolioFragment.hostContext, portfolioFragment.getString(R.string.txt_session_expired), this.fragment.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
            }
        } catch (Exception unused) {
        }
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
