/*
 * Volley retry policy for BrokerBankDetailsFragment requests. On a 401 it clears the fragment's
 * isMinorFlow flag and shows the session-expired dialog. Every error is then rethrown, so the
 * request is never retried.
 */
package app.broker.onboarding

import com.iw.ninestar.R
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import lorvabex.activity.AppApplication

internal class SessionErrorHandlerWithFlag(
    private val fragment: BrokerBankDetailsFragment
) : RetryPolicy {

    override fun retry(error: VolleyError) {
        error.networkResponse?.let { response ->
            if (response.statusCode == 401) {
                // The flag is cleared before the dialog is built, so it stays false even if a
                // detached fragment makes activity!! throw.
                fragment.isMinorFlow = false
                (fragment.activity!!.application as AppApplication)
                    .showMessageDialog(
                        fragment.activity,
                        fragment.getString(R.string.txt_session_expired),
                        fragment.getString(R.string.txt_please_login_again_for_continue),
                        "sessionExpired"
                    )
            }
        }
        throw error
    }

    override fun getCurrentTimeout(): Int = 50_000
    override fun getCurrentRetryCount(): Int = 50_000
}
