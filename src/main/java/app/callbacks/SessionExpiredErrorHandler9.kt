/*
 * Rethrows each error for ApiFormScreen requests so Volley gives up at once; on a 401 it first
 * shows a session-expired dialog, which needs a non-null host.activity whose application is
 * AppApplication.
 */
package app.callbacks

import com.iw.ninestar.R
import lorvabex.activity.AppApplication
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError

class SessionExpiredErrorHandler9(private val host: ApiFormScreen) : RetryPolicy {

    // An HTTP 401 means the session is no longer valid, so ask the user to log in again.
    override fun retry(error: VolleyError) {
        // A 500, for example, is rethrown here with no dialog.
        if (error.networkResponse?.statusCode != 401) {
            throw error
        }

        (host.activity!!.application as AppApplication)
            .showDialog(
                host.activity,
                host.getString(R.string.txt_session_expired),
                host.getString(R.string.txt_please_login_again_for_continue),
                "sessionExpired"
            )
        throw error
    }

    /**
     * 50 seconds, since Volley reads timeouts in milliseconds.
     */
    override fun getCurrentTimeout(): Int {
        return 50000
    }

    override fun getCurrentRetryCount(): Int {
        return 50000
    }
}
