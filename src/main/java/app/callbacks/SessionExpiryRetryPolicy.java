package app.callbacks;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Shows the session-expired dialog through AppApplication when error.networkResponse.statusCode equals 401. Any other
 * error gets no dialog; every error is passed back so the request is not retried.
 */
public final class SessionExpiryRetryPolicy implements RetryPolicy {
    public final InvestmentTypeScreen screen;

    public SessionExpiryRetryPolicy(InvestmentTypeScreen investmentTypeScreen) {
        this.screen = investmentTypeScreen;
    }

    @Override
    public final void retry(VolleyError error) throws VolleyError {
        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
            InvestmentTypeScreen investmentTypeScreen = this.screen;
            AppApplication appApplication = (AppApplication) investmentTypeScreen.getActivity().getApplication();
            appApplication.showActionDialog(investmentTypeScreen.getActivity(), investmentTypeScreen.getString(R.string.txt_session_expired), investmentTypeScreen.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
        throw error;
    }

    @Override
    public final int getCurrentTimeout() {
        // The same fixed 50000 as getCurrentRetryCount().
        return 50000;
    }

    @Override
    public final int getCurrentRetryCount() {
        return 50000;
    }
}
