package app.transaction.listeners

import com.iw.ninestar.R
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import lorvabex.activity.AppApplication
import lorvabex.common.alltransactions.BseTransactionActivity

/**
 * Only status 401 shows a message; every error then fails the request without a retry.
 */
class BseTransactionErrorListenerOne(val activity: BseTransactionActivity) : RetryPolicy {

    override fun retry(error: VolleyError) {
        // The cast below throws ClassCastException if the application is not an AppApplication.
        val statusCode: Int? = error.networkResponse?.statusCode

        // 401: the session has expired, ask the user to log in again
        if (statusCode == 401) {
            (activity.application as AppApplication).showMessage(
                activity,
                activity.getString(R.string.txt_session_expired),
                activity.getString(R.string.txt_please_login_again_for_continue),
                "sessionExpired"
            )
        }
        throw error
    }

    /**
     * Both h and j return 50 * 1000 = 50000.
     */
    override fun getCurrentTimeout(): Int {
        return 50 * 1000
    }

    override fun getCurrentRetryCount(): Int {
        return 50 * 1000
    }
}
