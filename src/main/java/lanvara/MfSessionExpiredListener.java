package lanvara;

import com.iw.ninestar.R;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import lorvabex.activity.AppApplication;

/**
 * Retry policy for the MF request. A 401 response opens the session-expired dialog; getCurrentTimeout() and
 * getCurrentRetryCount() both report 50000.
 */
public final class MfSessionExpiredListener implements RetryPolicy {
    public final LanvaRaFragment fragment;

    public MfSessionExpiredListener(LanvaRaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        // Only status 401 shows the dialog. Every error then fails the request without a
        // retry.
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
