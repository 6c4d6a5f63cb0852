package app.broker.onboarding

import com.iw.ninestar.R
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import lorvabex.activity.AppApplication

internal class SessionErrorHandler2(private val owner: BrokerPersonalInfoFragment) :
    RetryPolicy {
    override fun retry(error: VolleyError) {
        // Only a value of 401 in error.networkResponse.statusCode shows the session-expired dialog. Every error
        // is then thrown, so none is retried.
        if (error.networkResponse?.statusCode == 401) {
            (owner.requireActivity().application as AppApplication).showSessionExpiredDialog(
                owner.requireActivity(),
                owner.getString(R.string.txt_session_expired),
                owner.getString(R.string.txt_please_login_again_for_continue),
                "sessionExpired"
            )
        }
        throw error
    }

    override fun getCurrentTimeout(): Int {
        return 50000
    }

    override fun getCurrentRetryCount(): Int {
        return 50000
    }
}
