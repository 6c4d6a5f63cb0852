package app.callbacks;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Same as the InvestmentTypeScreen variant, but for SchemeActivity. The session-expired dialog
 * shows only when error.networkResponse.statusCode equals 401; every error is passed back so the
 * request is not retried.
 */
public final class SessionExpiryRetryPolicyAlt implements RetryPolicy {
    public final SchemeActivity screen;

    public SessionExpiryRetryPolicyAlt(SchemeActivity schemeActivity) {
        this.screen = schemeActivity;
    }

    @Override
    public final void retry(VolleyError error) throws VolleyError {
        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
            SchemeActivity schemeActivity = this.screen;
            AppApplication appApplication = (AppApplication) schemeActivity.getActivity().getApplication();
            appApplication.showActionDialog(schemeActivity.getActivity(), schemeActivity.getString(R.string.txt_session_expired), schemeActivity.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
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
