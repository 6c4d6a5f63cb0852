package app.callback

import android.view.WindowManager
import com.iw.ninestar.R
import f3.s_2
import f3.v_2
import lorvabex.activity.AppApplication
import lorvabex.activity.InitiateEmailVerification

class EmailVerificationErrorListener(val activity: InitiateEmailVerification) :
    s_2 {
    /**
     * Touch is restored for any error. The login-again dialog appears only when error.n.a is 401.
     */
    override fun f(error: v_2) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        if (error.n.a == 401) {
            val app = activity.application as AppApplication
            app.showDialog(
                activity, activity.getString(R.string.txt_session_expired),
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
