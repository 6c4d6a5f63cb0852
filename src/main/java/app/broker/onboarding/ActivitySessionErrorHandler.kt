package app.broker.onboarding

import com.iw.ninestar.R
import f3.s_2
import f3.v_2
import lorvabex.activity.AppApplication

internal class ActivitySessionErrorHandler(
    private val host: NseStep1PanFragment
) : s_2 {

    override fun f(error: v_2) {
        // Only 401 is handled. The host must still be attached, since a null activity makes the !!
        // throw.
        if (error.n.a == 401) {
            (host.activity!!.application as AppApplication)
                .showMessageDialog(
                    host.activity,
                    host.getString(R.string.txt_session_expired),
                    host.getString(R.string.txt_please_login_again_for_continue),
                    "sessionExpired"
                )
        }
    }

    override fun h(): Int = 50_000
    override fun j(): Int = 50_000
}
