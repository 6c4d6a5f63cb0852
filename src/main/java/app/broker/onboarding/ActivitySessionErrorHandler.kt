/*
 * Volley retry policy for requests from NseStep1PanFragment: a 401 response raises the
 * session-expired dialog, and any failure is rethrown, ending the request.
 */
package app.broker.onboarding

import com.iw.ninestar.R
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import lorvabex.activity.AppApplication

internal class ActivitySessionErrorHandler(
    private val host: NseStep1PanFragment
) : RetryPolicy {

    override fun retry(error: VolleyError) {
        if (error.networkResponse?.statusCode == 401) {
            (host.activity!!.application as AppApplication)
                .showMessageDialog(
                    host.activity,
                    host.getString(R.string.txt_session_expired),
                    host.getString(R.string.txt_please_login_again_for_continue),
                    "sessionExpired"
                )
        }
        // Throwing from retry tells Volley to stop, so errors other than 401 also fail on the
        // first attempt.
        throw error
    }

    /**
     * Volley reads this as a timeout in milliseconds.
     */
    override fun getCurrentTimeout(): Int = 50_000
    override fun getCurrentRetryCount(): Int = 50_000
}
