package app.callbacks;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Shows the session-expired dialog, tagged "sessionExpired", only when the error's networkResponse.statusCode equals 401.
 * Every error, a 401 too, is then passed back so the request is not retried.
 */
public final class SessionErrorHandler implements RetryPolicy {
    public final InvestmentTypeScreen screen;

    @Override
    public final void retry(final VolleyError volleyError) throws VolleyError {
        if (volleyError.networkResponse != null && volleyError.networkResponse.statusCode == 401) {
            ((AppApplication) this.screen.getActivity().getApplication()).showMessageDialog(this.screen.getActivity(), this.screen.getString(R.string.txt_session_expired), this.screen.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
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

    public SessionErrorHandler(final InvestmentTypeScreen screen) {
        this.screen = screen;
    }
}
