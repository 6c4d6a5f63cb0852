package app.broker.ui

import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.iw.ninestar.R
import lorvabex.activity.AppApplication

/** Retry policy that shows the session-expired dialog when the server answers 401. */
class SessionErrorHandler(private val fragment: BrokerBseBankFragment): RetryPolicy {
    /**
     * Volley timeouts are in milliseconds, so this is 50 seconds.
     */
    override fun getCurrentTimeout(): Int = 50000

    override fun getCurrentRetryCount(): Int = 50000

    override fun retry(error: VolleyError) {
        // Only a 401 response shows the session-expired dialog. Every error is then passed back
        // to Volley.
        if (error.networkResponse?.statusCode == 401) {
            (fragment.activity!!.application as AppApplication).showAlertDialog(fragment.activity,fragment.getString(
                R.string.txt_session_expired),fragment.getString(R.string.txt_please_login_again_for_continue),"sessionExpired")
        }
        throw error
    }
}
