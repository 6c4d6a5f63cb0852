package app.callbacks

import com.iw.ninestar.R
import lorvabex.activity.AppApplication

/**
 * Only a 401 status opens the session-expired dialog. Other error statuses are dropped without
 * feedback. getHostActivity()!! throws if the screen has no host activity.
 */
class SessionExpiredErrorListener2(private val mApiFormScreen: ApiFormScreen) :
    f3.s_2 {
    override fun h(): Int {
        return 50000
    }

    override fun j(): Int {
        return 50000
    }

    override fun f(error: f3.v_2) {
        val statusCode = error.n.a
        if (statusCode == 401) {
            (mApiFormScreen.getHostActivity()!!
                .application as AppApplication).showDialog(
                mApiFormScreen.getHostActivity(),
                mApiFormScreen.getString(R.string.txt_session_expired),
                mApiFormScreen.getString(R.string.txt_please_login_again_for_continue),
                "sessionExpired"
            )
        }
    }
}
