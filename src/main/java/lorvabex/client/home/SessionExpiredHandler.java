package lorvabex.client.home;

import com.iw.ninestar.R;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

public final class SessionExpiredHandler implements RetryPolicy {
    public final JourneySoFarFragment owner;

    public SessionExpiredHandler(JourneySoFarFragment journeySoFarFragment) {
        this.owner = journeySoFarFragment;
    }

    @Override
    public final void retry(VolleyError error) throws VolleyError {
        // A missing networkResponse, or any other failure here, is swallowed; the error is
        // then rethrown, so Volley does not retry.
        try {
            // Only a 401 shows the session-expired dialog.
            if (error.networkResponse.statusCode == 401) {
                JourneySoFarFragment owner = this.owner;
                owner.application.showDialog(owner.activity, owner.getString(R.string.txt_session_expired), this.owner.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
            }
        } catch (Exception unused) {
        }
        throw error;
    }

    @Override
    public final int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public final int getCurrentRetryCount() {
        return 50000;
    }

}
