package app.transaction.listeners

import com.iw.ninestar.R
import f3.s_2
import f3.v_2
import lorvabex.activity.AppApplication
import lorvabex.common.alltransactions.BseTransactionActivity

/**
 * Only status 401 is acted on; every other status returns with nothing shown.
 */
class BseTransactionErrorListenerTwo(val activity: BseTransactionActivity) : s_2 {

    override fun f(error: v_2) {
        // The cast below throws ClassCastException if the application is not an AppApplication.
        val statusCode: Int = error.n.a

        // 401: the session has expired, ask the user to log in again
        if (statusCode == 401) {
            (activity.application as AppApplication).showMessage(
                activity,
                activity.getString(R.string.txt_session_expired),
                activity.getString(R.string.txt_please_login_again_for_continue),
                "sessionExpired"
            )
        }
    }

    /**
     * Both h and j return 50 * 1000 = 50000.
     */
    override fun h(): Int {
        return 50 * 1000
    }

    override fun j(): Int {
        return 50 * 1000
    }
}
