package lorvabex.client.home

import com.iw.ninestar.R
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import lorvabex.activity.AppApplication

class HomeSessionErrorHandlerCompat(private val fragment : HomeFragment2) : RetryPolicy {
    /**
     * Unlike HomeSessionErrorHandler, the dialog gets the fragment's own activity, not
     * clientActivity. Every error then fails the request; a detached fragment throws.
     */
    override fun retry(error: VolleyError) {
        // 401: the session has expired, ask the user to log in again
        if (error.networkResponse?.statusCode == 401) {
            (fragment.activity!!.application as AppApplication).showDialog(fragment.activity, fragment.getString(R.string.txt_session_expired), fragment.getString(R.string.txt_please_login_again_for_continue), "sessionExpired")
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
