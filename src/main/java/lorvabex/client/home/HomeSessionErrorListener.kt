package lorvabex.client.home

import com.iw.ninestar.R
import lorvabex.activity.AppApplication
import f3.s_2
import f3.v_2

/**
 * Only HTTP 401 raises the session-expired alert; every other error is ignored. activity!! throws
 * if the fragment is detached.
 */
class HomeSessionErrorListener(val owner: ChartFragment) : s_2 {
        override fun f(error: v_2) {
            if (error.n.a == 401) {
                val app = owner.activity!!.application as AppApplication
                app.showAlert(owner.activity, owner.getString(R.string.txt_session_expired),
                    owner.getString(R.string.txt_please_login_again_for_continue), "sessionExpired")
            }
        }

        override fun h(): Int = 50000

        override fun j(): Int = 50000
    }
