/*
 * Volley retry policy for the journey fragment's requests. On each retry call it reads the HTTP
 * status from the failed response and, when it is 401, asks AppApplication to show the
 * session-expired alert through the fragment's activity. It then always rethrows the error, which
 * under Volley's RetryPolicy contract ends the request with no further attempt.
 */
package lorvabex.client.home;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

/**
 * Retry policy with fixed values of 50000 that pops the "Session Expired"
 * alert on HTTP 401.
 */
public final class JourneySessionRetryPolicy implements com.android.volley.RetryPolicy {
    public final lorvabex.client.home.JourneySoFarFragment fragment;

    public JourneySessionRetryPolicy(lorvabex.client.home.JourneySoFarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void retry(com.android.volley.VolleyError error) throws com.android.volley.VolleyError {
        // When there is no networkResponse, as on a timeout or lost connection, the status becomes
        // an empty string and never matches 401.
        String errStatusCode = error.networkResponse != null ? String.valueOf(error.networkResponse.statusCode) : "";
        if (errStatusCode.equals(
                String.valueOf(401)
        )) {
            ((AppApplication) fragment.
                    getActivity()
                    .getApplication())
                    .showAlert(fragment.
                                    getActivity(),
                            fragment.
                                    getString(R.string.txt_session_expired),
                            fragment.
                                    getString(R.string.txt_please_login_again_for_continue),
                            "sessionExpired"
                    );
        }
        throw error;
    }

    /**
     * Both methods below return the same constant. Nothing in this class changes it.
     */
    @Override
    public final int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public final int getCurrentRetryCount() {
        return 50000;
    }
}
