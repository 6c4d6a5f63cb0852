package app.callbacks

import com.iw.ninestar.R
import lorvabex.activity.AppApplication
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError

/**
 * Only a 401 status opens the session-expired dialog. Every error then fails the
 * request without a retry. getHostActivity()!! throws if the screen has no host activity.
 */
class SessionExpiredErrorListener2(private val mApiFormScreen: ApiFormScreen) :
    RetryPolicy {
    override fun getCurrentTimeout(): Int {
        return 50000
    }

    override fun getCurrentRetryCount(): Int {
        return 50000
    }

    override fun retry(error: VolleyError) {
        val statusCode = error.networkResponse?.statusCode
        if (statusCode == 401) {
            (mApiFormScreen.getHostActivity()!!
                .application as AppApplication).showDialog(
                mApiFormScreen.getHostActivity(),
                mApiFormScreen.getString(R.string.txt_session_expired),
                mApiFormScreen.getString(R.string.txt_please_login_again_for_continue),
                "sessionExpired"
            )
        }
        throw error
    }
}
