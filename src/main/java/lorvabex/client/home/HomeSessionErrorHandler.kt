package lorvabex.client.home

import com.iw.ninestar.R
import f3.s_2
import f3.v_2
import lorvabex.activity.AppApplication

class HomeSessionErrorHandler(private val fragment : HomeFragment2) : s_2 {
    /**
     * Only a 401 status reacts; any other error passes silently. Throws when the fragment is
     * detached, because activity is asserted non-null.
     */
    override fun f(error: v_2) {
        // 401: the session has expired, ask the user to log in again
        if (error.n.a == 401) {
            (fragment.activity!!.application as AppApplication).showDialog(fragment.clientActivity, fragment.getString(R.string.txt_session_expired), fragment.getString(R.string.txt_please_login_again_for_continue), "sessionExpired")
        }
    }

    override fun h(): Int {
        return 50000
    }

    override fun j(): Int {
        return 50000
    }
}
