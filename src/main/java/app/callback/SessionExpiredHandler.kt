package app.callback

import com.iw.ninestar.R
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import lorvabex.activity.AppApplication
import lorvabex.activity.RegisterActivity

class SessionExpiredHandler(val activity: RegisterActivity) : RetryPolicy {
    override fun retry(error: VolleyError) {
        // Only a value of 401 opens the session-expired dialog; every error then fails the
        // request without a retry.
        if (error.networkResponse?.statusCode == 401) {
            (activity.application as AppApplication).showAlertDialog(
                activity,
                activity.getString(R.string.txt_session_expired),
                activity.getString(R.string.txt_please_login_again_for_continue),
                "sessionExpired"
            )
        }
        throw error
    }

    override fun getCurrentTimeout() = 50000
    override fun getCurrentRetryCount() = 50000
}
