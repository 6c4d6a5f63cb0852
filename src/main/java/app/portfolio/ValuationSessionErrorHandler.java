/*
 * Retry policy for BaseFragment3 valuation requests. It never retries and adds the session-expired
 * alert only for HTTP 401.
 */
package app.portfolio;

import androidx.annotation.NonNull;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Shows the session-expired alert for valuation requests when error.networkResponse.statusCode equals 401. Other errors
 * produce no alert.
 */
public final class ValuationSessionErrorHandler implements RetryPolicy {

    @NonNull
    public final BaseFragment3 screen;

    public ValuationSessionErrorHandler(@NonNull BaseFragment3 screen) {
        this.screen = screen;
    }


    @Override
    public final void retry(VolleyError error) throws VolleyError {
        // A null networkResponse skips the alert. The fragment must still be attached, because
        // getActivity() and getString() are used.
        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
            final AppApplication app = ((AppApplication)screen.getActivity().getApplication());
            app.showAlert(
                    screen.getActivity(),
                    screen.getString(R.string.txt_session_expired),
                    screen.getString(R.string.txt_please_login_again_for_continue),
                    "sessionExpired"
            );
        }
        // Every error, 401 or not, is rethrown, so Volley gives up at once and calls the error
        // listener.
        throw error;
    }

    /**
     * Returns 50000, matching getCurrentRetryCount(). Only the PDF download handler uses the larger 300000.
     */
    @Override
    public final int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public final int getCurrentRetryCount() {
        // Because retry always throws, this value never produces another attempt; each request
        // gets one try, limited to 50000 ms.
        return 50000;
    }
}
