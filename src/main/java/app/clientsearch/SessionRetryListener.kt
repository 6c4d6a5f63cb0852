/*
 * Serves as a Volley retry policy for dashboard requests. On a 401 response it shows a
 * session-expired alert through the AppApplication, and because it rethrows every error, Volley
 * stops the request after the first failure. It reports both the timeout, in milliseconds, and the
 * retry count as 50000.
 */
package app.clientsearch

import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.iw.ninestar.R
import lorvabex.activity.AppApplication

class SessionRetryListener(val fragment: DashboardFragment) : RetryPolicy {
    override fun retry(error: VolleyError) {
        // Only a 401 status shows the session-expired alert. Every error is then rethrown
        // so the request ends.
        if (error.networkResponse?.statusCode == 401) {
            // The !! throws if the fragment has been detached from its activity by the time the
            // error arrives.
            val activity = fragment.activity!!
            (activity.application as AppApplication).showAlertDialog(fragment.activity, fragment.getString(R.string.txt_session_expired), fragment.getString(R.string.txt_please_login_again_for_continue), "sessionExpired")
        }
        throw error
    }

    override fun getCurrentTimeout(): Int {
        return 50000
    }

    /**
     * This count never grows, because retry always throws before a second attempt could start.
     */
    override fun getCurrentRetryCount(): Int {
        return 50000
    }
}
