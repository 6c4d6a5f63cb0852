package app.portfolio;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

import f3.RetryPolicy;
import f3.VolleyError;

/**
 * Shows the session-expired alert on a 401. h() and j() both return a fixed 50000.
 */
public final class PortfolioSessionRetryPolicy implements RetryPolicy {
    public final PortfolioFilterFragment fragment;

    public PortfolioSessionRetryPolicy(PortfolioFilterFragment portfolioFilterFragment) {
        this.fragment = portfolioFilterFragment;
    }

    @Override
    public final void retry(VolleyError volleyError) {
        // Other status codes show nothing. The alert is tagged "sessionExpired".
        if (volleyError.networkResponse.statusCode == 401) {
            ((AppApplication) this.fragment.b0().getApplication()).showAlertDialog(this.fragment.b0(), this.fragment.j0(R.string.txt_session_expired), this.fragment.j0(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
    }

    @Override
    public final int h() {
        return 50000;
    }

    @Override
    public final int j() {
        return 50000;
    }
}
