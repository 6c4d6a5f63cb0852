/*
 * Called with a response status code; on 401 the application shows its session-expired dialog,
 * titled and worded from string resources, over the transfer screen.
 */
package app.dialog

import com.iw.ninestar.R
import lorvabex.activity.AppApplication
import lorvabex.client.activity.TransferHoldingActivity

// Receives a response status code; 401 asks the user to log in again.
class TransferHoldingSessionCallback(private val activity: TransferHoldingActivity) : Function1<Int, Unit> {

    override operator fun invoke(statusCode: Int) {
        // Any other status, including 0, is ignored.
        if (statusCode == 401) {
            (activity.application as AppApplication).showSessionExpiredDialog(
                activity,
                activity.getString(R.string.txt_session_expired),
                activity.getString(R.string.txt_please_login_again_for_continue),
                "sessionExpired"
            )
        }
    }
}
