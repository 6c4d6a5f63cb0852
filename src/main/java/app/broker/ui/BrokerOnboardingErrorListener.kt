package app.broker.ui

import android.app.Application
import com.iw.ninestar.R
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import lorvabex.activity.AppApplication
import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity

/**
 * Only an error whose status field equals 401 shows the session-expired dialog; every error is
 * then rethrown, so the request fails instead of being retried.
 */
class BrokerOnboardingErrorListener(val activity: BrokerBseOnBoardingActivity) : RetryPolicy {
    override fun getCurrentTimeout(): Int {
        return 50000
    }

    override fun getCurrentRetryCount(): Int {
        return 50000
    }

    override fun retry(error: VolleyError) {
        if (error.networkResponse?.statusCode == 401) {
            val application: Application = activity.application
            (application as AppApplication).showSessionDialog(activity, activity.getString(R.string.txt_session_expired),
                    activity.getString(R.string.txt_please_login_again_for_continue),
                    "sessionExpired")
        }
        throw error
    }
}
