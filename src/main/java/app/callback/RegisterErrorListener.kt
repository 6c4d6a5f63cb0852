/*
 * Acts as the Volley retry policy for the registration screen, but it never retries. Each failure
 * queues a main-thread block that restores touch input and, for a 401, shows the session-expired
 * dialog. It then rethrows so Volley delivers the error. It returns fixed values for timeout and
 * retry count.
 */
package app.callback

import android.view.WindowManager
import com.iw.ninestar.R
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import lorvabex.activity.AppApplication
import lorvabex.activity.RegisterActivity

class RegisterErrorListener(val activity: RegisterActivity) : RetryPolicy {
    /**
     * Touch is restored for every error. Only error.networkResponse.statusCode equal to 401 also raises the
     * session-expired dialog.
     */
    override fun retry(error: VolleyError) {
        // The window must be changed on the main thread, and retry is called from Volley's network
        // thread.
        activity.runOnUiThread {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

            // networkResponse is null when no HTTP response arrived, for example on a timeout. In
            // that case the safe call below skips the dialog.
            val networkResponse = error.networkResponse

            if (networkResponse?.statusCode == 401) {
                val app = activity.application as AppApplication
                app.showDialog(
                    activity, activity.getString(R.string.txt_session_expired),
                    activity.getString(R.string.txt_please_login_again_for_continue),
                    "sessionExpired"
                )
            }
        }
        // Runs before the queued UI block, and that block still executes afterwards.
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
