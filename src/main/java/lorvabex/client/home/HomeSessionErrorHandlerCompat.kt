package lorvabex.client.home

import com.iw.ninestar.R
import f3.s_2
import f3.v_2
import lorvabex.activity.AppApplication

class HomeSessionErrorHandlerCompat(private val fragment : HomeFragment2) : s_2 {
    /**
     * Unlike HomeSessionErrorHandler, the dialog gets the fragment's own activity, not
     * clientActivity. Other statuses are ignored; a detached fragment throws.
     */
    override fun f(error: v_2) {
        // 401: the session has expired, ask the user to log in again
        if (error.n.a == 401) {
            (fragment.activity!!.application as AppApplication).showDialog(fragment.activity, fragment.getString(R.string.txt_session_expired), fragment.getString(R.string.txt_please_login_again_for_continue), "sessionExpired")
        }
    }

    override fun h(): Int {
        return 50000
    }

    override fun j(): Int {
        return 50000
    }
}
