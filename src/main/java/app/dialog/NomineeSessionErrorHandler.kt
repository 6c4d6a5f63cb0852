package app.dialog

import com.iw.ninestar.R
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import lorvabex.activity.AppApplication
import lorvabex.client.activity.NomineeAuthBseActivity

// Request error handling for NomineeAuthBseActivity: an HTTP 401 asks the user to log in again.
class NomineeSessionErrorHandler(private val activity: NomineeAuthBseActivity) :
    RetryPolicy {

    override fun retry(error: VolleyError) {
        // Only a 401 shows a dialog here; every error then fails the request without a retry.
        if (error.networkResponse?.statusCode == 401) {
            (activity.application as AppApplication).showSessionExpiredDialog(
                activity,
                activity.getString(R.string.txt_session_expired),
                activity.getString(R.string.txt_please_login_again_for_continue),
                "sessionExpired"
            )
        }
        throw error
    }

    /**
     * h and j both return the fixed value 50000.
     */
    override fun getCurrentTimeout(): Int {
        return 50000
    }

    override fun getCurrentRetryCount(): Int {
        return 50000
    }
}
