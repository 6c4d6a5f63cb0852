/*
 * Acts as the Volley retry policy for the email verification screen, but retry never retries. It
 * queues UI cleanup on the main thread and then rethrows the error, so Volley treats the request
 * as failed. The timeout and the retry count are fixed constants.
 */
package app.callback

import android.view.WindowManager
import com.iw.ninestar.R
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import lorvabex.activity.AppApplication
import lorvabex.activity.InitiateEmailVerification

class EmailVerificationErrorListener(val activity: InitiateEmailVerification) :
    RetryPolicy {
    /**
     * Touch is restored for any error. The login-again dialog appears only when error.networkResponse.statusCode is 401.
     */
    override fun retry(error: VolleyError) {
        // Window flags must be changed on the main thread, and Volley calls retry from its network
        // thread.
        activity.runOnUiThread {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            if (error.networkResponse?.statusCode == 401) {
                val app = activity.application as AppApplication
                app.showDialog(
                    activity, activity.getString(R.string.txt_session_expired),
                    activity.getString(R.string.txt_please_login_again_for_continue),
                    "sessionExpired"
                )
            }
        }
        // Rethrowing tells Volley to stop. The block queued above still runs later on the main
        // thread.
        throw error
    }

    override fun getCurrentTimeout(): Int {
        // Volley reads this value in milliseconds, so it is 50 seconds.
        return 50000
    }

    override fun getCurrentRetryCount(): Int {
        return 50000
    }
}
