package app.callback

import com.iw.ninestar.R
import f3.s_2
import f3.v_2
import lorvabex.activity.AppApplication
import lorvabex.activity.InitiateOnBoardingActivity

class InitiateOnBoardingErrorListener(val activity: InitiateOnBoardingActivity) : s_2 {
    /**
     * Only 401 in error.n.a produces a dialog. This listener leaves the window flags untouched for
     * every error.
     */
    override fun f(error: v_2) {
        if(error.n.a == 401) {
            val application = activity.application as AppApplication
            application.showDialog(
                activity,
                activity.getString(R.string.txt_session_expired),
                activity.getString(R.string.txt_please_login_again_for_continue),
                "sessionExpired"
            )
        }
    }

    override fun h(): Int {
        return 50000
    }

    override fun j(): Int {
        return 50000
    }
}
