package app.broker.onboarding

import com.iw.ninestar.R
import f3.s_2
import f3.v_2
import lorvabex.activity.AppApplication

internal class SessionErrorHandlerWithFlag(
    private val fragment: BrokerBankDetailsFragment
) : s_2 {

    /**
     * The fragment must be attached, since a null activity makes the !! throw.
     */
    override fun f(error: v_2) {
        error.n.let { response ->
            if (response.a == 401) {
                // On a 401 the minor-flow flag is cleared before the session-expired dialog opens.
                fragment.isMinorFlow = false
                (fragment.activity!!.application as AppApplication)
                    .showMessageDialog(
                        fragment.activity,
                        fragment.getString(R.string.txt_session_expired),
                        fragment.getString(R.string.txt_please_login_again_for_continue),
                        "sessionExpired"
                    )
            }
        }
    }

    override fun h(): Int = 50_000
    override fun j(): Int = 50_000
}
