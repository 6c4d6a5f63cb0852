package app.broker.ui

import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.iw.ninestar.R
import lorvabex.activity.AppApplication
import lorvabex.broker.bseOnboarding.BrokerBse_DocSubmitActivity

class BseDocSubmitErrorHandler2 (val activity: BrokerBse_DocSubmitActivity) : RetryPolicy {
    override fun getCurrentTimeout(): Int = 50000
    override fun getCurrentRetryCount(): Int = 50000
    override fun retry(error: VolleyError) {
        // Only a 401 gets a response, the session-expired dialog. The error is then
        // rethrown, which ends the request and passes the error to the caller.
        if (error.networkResponse?.statusCode == 401) (activity.application as AppApplication).showAlertDialog(activity, activity.getString(R.string.txt_session_expired), activity.getString(R.string.txt_please_login_again_for_continue), "sessionExpired")
        throw error
    }
}
