package app.broker.onboarding

import com.iw.ninestar.R
import f3.s_2
import f3.v_2
import lorvabex.activity.AppApplication

internal class SessionErrorHandler2(private val owner: BrokerPersonalInfoFragment) :
    s_2 {
    override fun f(error: v_2) {
        // Only a value of 401 in error.n.a shows the session-expired dialog. Any other value
        // leaves the error without handling here.
        if (error.n.a == 401) {
            (owner.requireActivity().application as AppApplication).showSessionExpiredDialog(
                owner.requireActivity(),
                owner.getString(R.string.txt_session_expired),
                owner.getString(R.string.txt_please_login_again_for_continue),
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
