/*
 * Serves as a second Volley retry policy for the registration screen that never retries. On
 * failure it restores touch input on the main thread, adds the session-expired dialog for a 401,
 * and then rethrows. It differs from RegisterErrorListener only in reporting a retry count of 1.
 */
package app.callback

import android.view.WindowManager
import com.iw.ninestar.R
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import lorvabex.activity.AppApplication
import lorvabex.activity.RegisterActivity

class RegisterRetryErrorListener(val activity: RegisterActivity) : RetryPolicy {
    /**
     * Restores touch for any error. Only 401 in error.networkResponse.statusCode shows the session-expired dialog.
     */
    override fun retry(error: VolleyError) {
        // Volley calls retry off the main thread, so the window flag is cleared inside
        // runOnUiThread.
        activity.runOnUiThread {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

            if (error.networkResponse?.statusCode == 401) {
                val application = activity.application as AppApplication
                application.showDialog(
                    activity,
                    activity.getString(R.string.txt_session_expired),
                    activity.getString(R.string.txt_please_login_again_for_continue),
                    "sessionExpired"
                )
            }
        }
        // The rethrow ends the request as failed, and the queued block runs later.
        throw error
    }

    override fun getCurrentTimeout(): Int {
        // The timeout is 50 seconds, in milliseconds.
        return 50000
    }

    override fun getCurrentRetryCount(): Int {
        // Only this reported value differs, because retry throws on every call.
        return 1
    }
}
