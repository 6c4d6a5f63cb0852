package lanvara;

import com.iw.ninestar.R;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import lorvabex.activity.AppApplication;

/**
 * Retry policy for the capital gain data request. A 401 opens the session-expired dialog; getCurrentTimeout()
 * and getCurrentRetryCount() both report 50000.
 */
public final class LanvaRaSessionExpiredListener implements RetryPolicy {
    public final LanvaRaFragment fragment;

    public LanvaRaSessionExpiredListener(LanvaRaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        // The dialog is shown only for status 401. Every error then fails the request
        // without a retry.
        if(error.networkResponse != null && error.networkResponse.statusCode == 401) {
            ((AppApplication) fragment.getActivity().getApplication())
                    .showSessionExpiredDialog(fragment.getActivity(),
                            fragment.getString(R.string.txt_session_expired),
                            fragment.getString(R.string.txt_please_login_again_for_continue),
                            "sessionExpired");
        }
        throw error;
    }

    @Override
    public int getCurrentTimeout() { return 50000; }

    @Override
    public int getCurrentRetryCount() { return 50000; }
}
