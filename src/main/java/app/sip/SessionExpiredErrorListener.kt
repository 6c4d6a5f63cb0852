package app.sip

import com.iw.ninestar.R
import lorvabex.activity.AppApplication
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError

// Shows the session-expired dialog when the server answers with 401.
class SessionExpiredErrorListener(private val fragment: MySipFragment) : RetryPolicy {
    override fun retry(error: VolleyError) {
        // Only the value 401 opens the dialog; every error then fails the request.
        if (error.networkResponse?.statusCode == 401) {
            val activity = fragment.activity
            // Throws if the fragment is no longer attached to an activity.
            val application = activity!!.application
            (application as AppApplication).showDialog(
                fragment.activity,
                fragment.getString(R.string.txt_session_expired),
                fragment.getString(R.string.txt_please_login_again_for_continue),
                "sessionExpired"
            )
        }
        throw error
    }

    override fun getCurrentTimeout() = 50000
    override fun getCurrentRetryCount() = 50000
}
