package app.callbacks;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Shows the session-expired dialog only when the error's n is non-null and its code is 401. Every
 * error is then passed back so the request is not retried.
 */
public final class SessionExpiredErrorListener implements RetryPolicy {
    public final InvestmentTypeScreen fragment;

    public SessionExpiredErrorListener(InvestmentTypeScreen fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void retry(VolleyError error) throws VolleyError {
        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
            ((AppApplication) fragment.getActivity().getApplication()).showSessionDialog(fragment.getActivity(), fragment.getString(R.string.txt_session_expired), fragment.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
        throw error;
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
