/*
 * Volley retry policy for the portfolio report download, with a fixed 300000 ms timeout and a
 * retry count of zero. retry always rethrows the error, so the request is never sent again. Before
 * rethrowing, an HTTP 401 reply shows the session-expired error through AppApplication.showError
 * with the tag "sessionExpired".
 */
package app.ui.broker;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

/** The report download: 300 s timeout, no retry; a 401 shows the session-expired dialog. */
public final class ReportRetryPolicy implements RetryPolicy {
    public final BrokerReportFragment fragment;

    public ReportRetryPolicy(BrokerReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCurrentTimeout() {
        return 300000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 0;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        // The check needs an HTTP reply, since timeouts and connection errors have no
        // networkResponse, and an attached fragment, so that requireActivity and getString can
        // run.
        if (error.networkResponse != null && error.networkResponse.statusCode == 401 && fragment.getActivity() != null) {
            ((AppApplication) fragment.requireActivity().getApplication()).showError(fragment.getActivity(),
                    fragment.getString(R.string.txt_session_expired),
                    fragment.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
        // Rethrowing tells Volley to stop and pass the error to the request's error listener.
        throw error;
    }
}
