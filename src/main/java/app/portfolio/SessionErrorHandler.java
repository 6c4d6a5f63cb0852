/*
 * Retry policy for BaseFragment2 requests. It never retries; it only adds the session-expired
 * alert for a 401 before passing the error on.
 */
package app.portfolio;

import androidx.annotation.NonNull;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Shows the session-expired alert only when error.networkResponse.statusCode equals 401. Every error then fails the request.
 */
public final class SessionErrorHandler implements RetryPolicy {

    @NonNull
    public final BaseFragment2 screen;

    public SessionErrorHandler(@NonNull BaseFragment2 screen) {
        this.screen = screen;
    }

    @Override
    public final void retry(VolleyError error) throws VolleyError {
        // Errors with no networkResponse, such as timeouts without a reply, skip the alert.
        // getActivity() must still return an attached activity here, and its Application must be
        // an AppApplication.
        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
            final AppApplication app = ((AppApplication)screen.getActivity().getApplication());
            app.showAlert(
                    screen.getActivity(),
                    screen.getString(R.string.txt_session_expired),
                    screen.getString(R.string.txt_please_login_again_for_continue),
                    "sessionExpired"
            );
        }
        // Rethrowing makes Volley stop and hand the error to the request's error listener.
        throw error;
    }

    /**
     * Returns 50000, like getCurrentRetryCount(); the PDF download's handler returns 300000 instead.
     */
    @Override
    public final int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public final int getCurrentRetryCount() {
        // Since retry always throws, this count never leads to a second attempt; the timeout of
        // 50000 ms (50 seconds) is what limits the single try.
        return 50000;
    }
}
