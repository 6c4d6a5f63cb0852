package app.broker.onboarding

import com.iw.ninestar.R
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import lorvabex.activity.AppApplication

internal class ActivityRetrySessionErrorHandler(
    private val host: NseStep1PanFragment
) : RetryPolicy {

    override fun retry(error: VolleyError) {
        // Only 401 shows the dialog; every error is then thrown, so none is retried. A detached
        // host has a null activity, and the !! then throws.
        if (error.networkResponse?.statusCode == 401) {
            (host.activity!!.application as AppApplication)
                .showMessageDialog(
                    host.activity,
                    host.getString(R.string.txt_session_expired),
                    host.getString(R.string.txt_please_login_again_for_continue),
                    "sessionExpired"
                )
        }
        throw error
    }

    override fun getCurrentTimeout(): Int = 50_000
    override fun getCurrentRetryCount(): Int = 50_000
}
