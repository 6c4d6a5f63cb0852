/*
 * A Volley retry policy tied to the onboarding activity. It gives a fixed timeout and retry count,
 * and when Volley asks it to retry it shows the session-expired dialog for a 401 and then ends the
 * request.
 */
package app.onboarding

import com.iw.ninestar.R
import lorvabex.activity.AppApplication
import lorvabex.common.onboarding.OnBoardingActivity
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError

class OnBoardingSessionExpiredListener(private val activity: OnBoardingActivity) : RetryPolicy {

    /**
     * The timeout is in milliseconds, so Volley allows 50000 ms for each attempt.
     */
    override fun getCurrentTimeout(): Int {
        return 50000
    }

    override fun getCurrentRetryCount(): Int {
        return 50000
    }

    /**
     * Only a 401 status opens the session-expired dialog. Every error then fails the request
     * without a retry.
     */
    override fun retry(error: VolleyError) {
        val statusCode = error.networkResponse?.statusCode
        if (statusCode == 401) {
            (activity.application as AppApplication).showDialog(
                activity,
                activity.getString(R.string.txt_session_expired),
                activity.getString(R.string.txt_please_login_again_for_continue),
                "sessionExpired"
            )
        }
        // Once retry throws, Volley stops trying and hands this error to the request's error
        // listener.
        throw error
    }
}
