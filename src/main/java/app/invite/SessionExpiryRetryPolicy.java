package app.invite;

import com.iw.ninestar.R;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Fixed timeout and retry count. retry shows the login prompt on 401 and rethrows every error.
 */
public final class SessionExpiryRetryPolicy implements RetryPolicy {
    public final InviteOwner owner;

    public SessionExpiryRetryPolicy(InviteOwner owner) {
        this.owner = owner;
    }
    @Override
    public final int getCurrentTimeout() {
        // The value is in milliseconds: 50000 is 50 seconds.
        return 50000;
    }

    @Override
    public final int getCurrentRetryCount() {
        return 50000;
    }

    @Override
    public final void retry(VolleyError error) throws VolleyError {
        // A 401 shows the session-expired dialog. Every error then fails the request.
        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
            owner.app.showSessionExpiredDialog(owner.context, owner.context.getString(R.string.txt_session_expired), owner.context.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
        throw error;
    }
}
