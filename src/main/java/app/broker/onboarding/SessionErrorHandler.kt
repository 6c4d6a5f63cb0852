package app.broker.onboarding

import com.iw.ninestar.R
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import lorvabex.activity.AppApplication

internal class SessionErrorHandler(
    private val fragment: BrokerBankDetailsFragment
) : RetryPolicy {

    /**
     * Only 401 opens the session-expired dialog; every error is then thrown, so none is retried.
     * The fragment must be attached, or the !! on activity throws.
     */
    override fun retry(error: VolleyError) {
        error.networkResponse?.let { response ->
            if (response.statusCode == 401) {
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
