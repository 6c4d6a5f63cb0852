package app.onboarding

import com.iw.ninestar.R
import lorvabex.activity.AppApplication
import lorvabex.common.onboarding.OnBoardingActivity

class OnBoardingSessionErrorListener(private val activity: OnBoardingActivity) : f3.s_2 {

    override fun h(): Int {
        return 50000
    }

    override fun j(): Int {
        return 50000
    }

    override fun f(error: f3.v_2) {
        // Only a 401 status opens the session-expired dialog, tagged "sessionExpired". Every other
        // error status is silently ignored.
        val statusCode = error.n.a
        if (statusCode == 401) {
            (activity.application as AppApplication).showDialog(
                activity,
                activity.getString(R.string.txt_session_expired),
                activity.getString(R.string.txt_please_login_again_for_continue),
                "sessionExpired"
            )
        }
    }
}
