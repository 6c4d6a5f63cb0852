package app.dialog

import com.iw.ninestar.R
import f3.s_2
import f3.v_2
import lorvabex.activity.AppApplication
import lorvabex.client.activity.NomineeAuthBseActivity

// Request error handling for NomineeAuthBseActivity: an HTTP 401 asks the user to log in again.
class NomineeSessionErrorHandler(private val activity: NomineeAuthBseActivity) :
    s_2 {

    override fun f(error: v_2) {
        // Only a 401 is acted on here; any other code passes through with no dialog, message or
        // retry.
        if (error.n.a == 401) {
            (activity.application as AppApplication).showSessionExpiredDialog(
                activity,
                activity.getString(R.string.txt_session_expired),
                activity.getString(R.string.txt_please_login_again_for_continue),
                "sessionExpired"
            )
        }
    }

    /**
     * h and j both return the fixed value 50000.
     */
    override fun h(): Int {
        return 50000
    }

    override fun j(): Int {
        return 50000
    }
}
