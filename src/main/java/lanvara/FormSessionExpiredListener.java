package lanvara;

import com.iw.ninestar.R;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import lorvabex.activity.AppApplication;

/**
 * Retry policy for the form request. A 401 opens the session-expired dialog; getCurrentTimeout() and
 * getCurrentRetryCount() both report 50000.
 */
public final class FormSessionExpiredListener implements RetryPolicy {
    public final LanvaRaFragment2 fragment;

    public FormSessionExpiredListener(LanvaRaFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        // Only a 401 status triggers the dialog. Every error then fails the request.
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
