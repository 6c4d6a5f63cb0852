package app.callbacks;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

/**
 * Retry policy for InvestmentTypeScreen requests. Apart from the 401 check, retry does nothing and
 * always rethrows the error, so no request is retried.
 */
public final class SessionExpiredHandler implements RetryPolicy {

    public final InvestmentTypeScreen fragment;

    public SessionExpiredHandler(InvestmentTypeScreen investmentTypeScreen) {
        this.fragment = investmentTypeScreen;
    }

    @Override // com.android.volley.RetryPolicy
    public final void retry(VolleyError volleyError) throws VolleyError {
        // A 401 means the login has expired, so the user is asked to sign in again.
        if (volleyError.networkResponse != null && volleyError.networkResponse.statusCode == 401) {
            ((AppApplication) fragment.requireActivity().getApplication()).showSessionExpiredDialog(fragment.requireActivity(), fragment.getString(R.string.txt_session_expired), fragment.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
        throw volleyError;
    }

    @Override // com.android.volley.RetryPolicy
    public final int getCurrentTimeout() {
        // Volley reads this in milliseconds, so requests wait up to 50 seconds.
        return 50000;
    }

    @Override // com.android.volley.RetryPolicy
    public final int getCurrentRetryCount() {
        // Returns the same constant as the timeout.
        return 50000;
    }
}
