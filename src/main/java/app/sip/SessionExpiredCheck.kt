/*
 * Takes a status number and opens the app's session-expired dialog on the schedule fragment's
 * activity when it equals 401; any other number does nothing.
 */
package app.sip

import com.iw.ninestar.R
import lorvabex.activity.AppApplication

class SessionExpiredCheck(private val fragment: SipScheduleFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Throws if the argument is not a Number.
        if ((p1 as Number).toInt() == 401) {
            val application = fragment.requireActivity().application as AppApplication
            application.showDialog(
                fragment.requireActivity(),
                fragment.getString(R.string.txt_session_expired),
                fragment.getString(R.string.txt_please_login_again_for_continue),
                "sessionExpired"
            )
        }
    }
}
