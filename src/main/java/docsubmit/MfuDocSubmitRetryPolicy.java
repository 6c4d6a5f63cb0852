package docsubmit;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import lorvabex.common.onboarding.DocSubmitActivity;

/**
 * Retry policy of the MFU document submission. Each attempt waits 50 seconds and nothing is
 * retried; a 401 reply (the session has ended) raises the session-expired dialog.
 */
public final class MfuDocSubmitRetryPolicy implements RetryPolicy {
    private final DocSubmitActivity host;

    public MfuDocSubmitRetryPolicy(DocSubmitActivity host) {
        this.host = host;
    }

    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
            ((AppApplication) host.getApplication()).showSessionExpiredDialog(host,
                    host.getString(R.string.txt_session_expired),
                    host.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
        throw error;
    }
}
