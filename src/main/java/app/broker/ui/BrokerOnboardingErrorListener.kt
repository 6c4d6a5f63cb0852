package app.broker.ui

import android.app.Application
import com.iw.ninestar.R
import f3.s_2
import f3.v_2
import lorvabex.activity.AppApplication
import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity

/**
 * Only an error whose status field equals 401 shows the session-expired dialog; every other error
 * is ignored here.
 */
class BrokerOnboardingErrorListener(val activity: BrokerBseOnBoardingActivity) : s_2 {
    override fun h(): Int {
        return 50000
    }

    override fun j(): Int {
        return 50000
    }

    override fun f(error: v_2) {
        if (error.n.a == 401) {
            val application: Application = activity.application
            (application as AppApplication).showSessionDialog(activity, activity.getString(R.string.txt_session_expired),
                    activity.getString(R.string.txt_please_login_again_for_continue),
                    "sessionExpired")
        }
    }
}
