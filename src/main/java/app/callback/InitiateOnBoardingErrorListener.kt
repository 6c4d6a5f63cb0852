/*
 * Serves as the Volley retry policy for the onboarding start screen, but it never retries. It
 * shows the session-expired dialog when needed and then rethrows, so Volley reports the failure.
 * It returns fixed values for timeout and retry count.
 */
package app.callback

import com.iw.ninestar.R
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import lorvabex.activity.AppApplication
import lorvabex.activity.InitiateOnBoardingActivity

class InitiateOnBoardingErrorListener(val activity: InitiateOnBoardingActivity) : RetryPolicy {
    /**
     * Only 401 in error.networkResponse.statusCode produces a dialog. This listener leaves the window flags untouched for
     * every error.
     */
    override fun retry(error: VolleyError) {
        // The dialog call runs on whichever thread Volley uses to call retry, because no
        // runOnUiThread wraps it.
        if(error.networkResponse?.statusCode == 401) {
            val application = activity.application as AppApplication
            application.showDialog(
                activity,
                activity.getString(R.string.txt_session_expired),
                activity.getString(R.string.txt_please_login_again_for_continue),
                "sessionExpired"
            )
        }
        // Throwing from retry is how a RetryPolicy refuses another attempt.
        throw error
    }

    override fun getCurrentTimeout(): Int {
        // The timeout is 50 seconds, in milliseconds.
        return 50000
    }

    override fun getCurrentRetryCount(): Int {
        return 50000
    }
}
