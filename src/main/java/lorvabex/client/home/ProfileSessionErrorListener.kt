package lorvabex.client.home

import com.iw.ninestar.R
import lorvabex.activity.AppApplication
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError

/**
 * Only HTTP 401 raises the session-expired alert, and every error then fails the request. activity!!
 * throws when the fragment is detached.
 */
class ProfileSessionErrorListener(val owner: ClientDashboardFragment) : RetryPolicy {
        override fun retry(error: VolleyError) {
            if (error.networkResponse?.statusCode == 401) {
                val app = owner.activity!!.application as AppApplication
                app.showAlert(owner.activity, owner.getString(R.string.txt_session_expired),
                    owner.getString(R.string.txt_please_login_again_for_continue), "sessionExpired")
            }
            throw error
        }

        override fun getCurrentTimeout(): Int = 50000

        override fun getCurrentRetryCount(): Int = 50000
    }
