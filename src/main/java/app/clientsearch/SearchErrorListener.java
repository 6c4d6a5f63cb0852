/*
 * Retry policy for SearchRequest that never retries. retry rethrows the error it receives, so
 * Volley ends the request and passes the error on. A 401 first shows the session-expired prompt
 * through AppApplication.
 */
package app.clientsearch;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

/**
 * Retry policy of the client search request; a 401 response shows the
 * session-expired prompt.
 */
final class SearchErrorListener implements RetryPolicy {

    private final ClientSearchFragment fragment;

    SearchErrorListener(ClientSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void retry(VolleyError error) {
        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
            ((AppApplication) fragment.getActivity().getApplication()).showSessionExpired(
                    fragment.getActivity(),
                    fragment.getString(R.string.txt_session_expired),
                    fragment.getString(R.string.txt_please_login_again_for_continue),
                    "sessionExpired"
            );
        }
        // The generic cast lets the checked VolleyError leave a method that declares no throws
        // clause.
        SearchErrorListener.<RuntimeException>rethrow(error);
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void rethrow(Throwable t) throws E {
        throw (E) t;
    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }

    @Override
    public int getCurrentTimeout() {
        // Volley uses this value as the timeout in milliseconds, so a search may wait 50 seconds.
        return 50000;
    }
}
