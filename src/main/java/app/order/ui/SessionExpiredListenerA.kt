package app.order.ui

import com.iw.ninestar.R
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import lorvabex.activity.AppApplication

class SessionExpiredListenerA(val screen: OrderFragment) : RetryPolicy {

    override fun getCurrentTimeout() = 50000

    override fun getCurrentRetryCount() = 50000

    override fun retry(error: VolleyError) {
        // Only a 401 status opens the session-expired dialog; every error then fails the
        // request without a retry.
        if (error.networkResponse?.statusCode == 401) {
            // The !! throws if the fragment is detached when the error arrives.
            val activity = screen.activity!!
            (activity.application as AppApplication).showSessionExpiredDialog(
                screen.activity,
                screen.getString(R.string.txt_session_expired),
                screen.getString(R.string.txt_please_login_again_for_continue), "sessionExpired"
            )
        }
        throw error
    }
}
