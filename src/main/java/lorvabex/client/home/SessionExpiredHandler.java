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
    public final void retry(VolleyError error) {
        // A missing networkResponse, or any other failure here, is swallowed, so retry never
        // throws.
        try {
            // Only a 401 shows the session-expired dialog; other statuses do nothing.
            if (error.networkResponse.statusCode == 401) {
                JourneySoFarFragment owner = this.owner;
                owner.application.showDialog(owner.activity, owner.getString(R.string.txt_session_expired), this.owner.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
            }
        } catch (Exception unused) {
        }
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
