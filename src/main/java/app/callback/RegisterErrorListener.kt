package app.callback

import android.view.WindowManager
import com.iw.ninestar.R
import f3.s_2
import f3.v_2
import lorvabex.activity.AppApplication
import lorvabex.activity.RegisterActivity

class RegisterErrorListener(val activity: RegisterActivity) : s_2 {
    /**
     * Touch is restored for every error. Only error.n.a equal to 401 also raises the
     * session-expired dialog.
     */
    override fun f(error: v_2) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

        val networkResponse = error.n

        if (networkResponse.a == 401) {
            val app = activity.application as AppApplication
            app.showDialog(
                activity, activity.getString(R.string.txt_session_expired),
                activity.getString(R.string.txt_please_login_again_for_continue),
                "sessionExpired"
            )
        }
    }
    /**
     * Fixed values; j returns the same 50000 as h here.
     */
    override fun h(): Int {
        return 50000
    }

    override fun j(): Int {
        return 50000
    }
}
