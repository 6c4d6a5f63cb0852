package app.broker.ui

import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.iw.ninestar.R
import lorvabex.activity.AppApplication
import lorvabex.broker.bseOnboarding.BrokerBse_DocSubmitActivity

class BseDocSubmitErrorHandler3(val activity: BrokerBse_DocSubmitActivity) : RetryPolicy {
    override fun getCurrentTimeout(): Int = 50000
    override fun getCurrentRetryCount(): Int = 50000
    override fun retry(error: VolleyError) {
        // A 401 shows the session-expired dialog. The error is then thrown for every status, so
        // Volley does not try the request again.
        if (error.networkResponse?.statusCode == 401) (activity.application as AppApplication).showAlertDialog(activity, activity.getString(R.string.txt_session_expired), activity.getString(R.string.txt_please_login_again_for_continue), "sessionExpired")
        throw error
    }
}
