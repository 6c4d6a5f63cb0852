package app.order.ui

import com.iw.ninestar.R
import f3.s_2
import f3.v_2
import lorvabex.activity.AppApplication

class SessionExpiredListenerB(val screen: OrderFragment) : s_2 {

    override fun h() = 50000

    override fun j() = 50000

    override fun f(error: v_2) {
        // Only a 401 status opens the session-expired dialog; every other error passes through
        // without any action here.
        if (error.n.a == 401) {
            // The !! throws if the fragment is detached when the error arrives.
            val activity = screen.activity!!
            (activity.application as AppApplication).showSessionExpiredDialog(
                screen.activity,
                screen.getString(R.string.txt_session_expired),
                screen.getString(R.string.txt_please_login_again_for_continue), "sessionExpired"
            )
        }
    }
}
