/*
 * Retry policy for the fragment's Volley requests that alerts the user to an expired session on a
 * 401 reply. Volley treats the 50000 timeout as milliseconds, allowing 50 seconds per attempt.
 */
package app.mandate

import com.iw.ninestar.R
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import lorvabex.activity.AppApplication

class SessionExpiredListenerTwo(val fragment: AdditionalSipNseFragment) : RetryPolicy {
    override fun retry(error: VolleyError) {
        // On a 401, shows the session-expired alert. Every error then fails the
        // request without a retry.
        if (error.networkResponse?.statusCode == 401) {
            (fragment.getActivity()!!.application as AppApplication).showAlert(
                fragment.getActivity(),
                fragment.getString(R.string.txt_session_expired),
                fragment.getString(R.string.txt_please_login_again_for_continue),
                "sessionExpired"
            )
        }
        // Volley stops the request when this throws and reports the error to the request's error
        // listener.
        throw error
    }

    override fun getCurrentTimeout(): Int {
        return 50000
    }

    override fun getCurrentRetryCount(): Int {
        return 50000
    }
}
