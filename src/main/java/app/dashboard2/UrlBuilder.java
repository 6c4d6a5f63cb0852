/*
 * A Volley retry policy with a fixed 50000 ms timeout. Its retry always rethrows, so a failed
 * request is never sent again.
 */
package app.dashboard2;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

/** The overall-gain request's retry policy: one try of 50 s; a 401 asks to log in again. */
public final class UrlBuilder implements RetryPolicy {
    public final FragmentActivity context;

    public UrlBuilder(FragmentActivity context) {
        this.context = context;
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
        // A 401 reply first shows the session-expired dialog through AppApplication, tagged
        // sessionExpired. networkResponse is null for failures without a reply, and those errors
        // are simply rethrown.
        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
            ((AppApplication) context.getApplication()).showDialog(context,
                    context.getString(R.string.txt_session_expired),
                    context.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
        throw error;
    }
}
