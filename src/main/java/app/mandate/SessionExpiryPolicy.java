/*
 * Volley retry policy for ArnListFragment requests. It reports a fixed timeout and retry count,
 * and its retry method rethrows every error, first showing AppApplication's session dialog with
 * the fragment's strings when the response status is 401.
 */
package app.mandate;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

public final class SessionExpiryPolicy implements RetryPolicy
    {
        public final ArnListFragment owner;

        public SessionExpiryPolicy(final ArnListFragment owner) {
            this.owner = owner;
        }

        @Override
        public final int getCurrentTimeout() {
            // Volley reads the timeout in milliseconds, so each attempt may take up to 50 seconds.
            return 50000;
        }

        @Override
        public final int getCurrentRetryCount() {
            // Because retry always throws, Volley makes no second attempt whatever count this
            // reports.
            return 50000;
        }

        // HTTP 401 means the session has expired
        @Override
        public final void retry(final VolleyError volleyError) throws VolleyError {

            // Every error fails the request. getActivity() supplies both the application and
            // the host for the dialog.
            if (volleyError.networkResponse != null && volleyError.networkResponse.statusCode == 401) {
                ((AppApplication) this.owner.getActivity().getApplication()).showSessionDialog(this.owner.getActivity(), this.owner.getString(R.string.txt_session_expired), this.owner.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
            }
            throw volleyError;
        }
    }
