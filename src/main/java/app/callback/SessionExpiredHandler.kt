package app.callback

import com.iw.ninestar.R
import f3.s_2
import f3.v_2
import lorvabex.activity.AppApplication
import lorvabex.activity.RegisterActivity

class SessionExpiredHandler(val activity: RegisterActivity) : s_2 {
    override fun f(error: v_2) {
        // Only a value of 401 opens the session-expired dialog; every other error is ignored by
        // this handler.
        if (error.n.a == 401) {
            (activity.application as AppApplication).showAlertDialog(
                activity,
                activity.getString(R.string.txt_session_expired),
                activity.getString(R.string.txt_please_login_again_for_continue),
                "sessionExpired"
            )
        }
    }

    override fun h() = 50000
    override fun j() = 50000
}
