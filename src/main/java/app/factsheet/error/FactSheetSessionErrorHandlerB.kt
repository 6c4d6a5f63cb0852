package app.factsheet.error

import com.iw.ninestar.R
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import lorvabex.activity.AppApplication
import lorvabex.common.factsheet.FactSheetActivity

class FactSheetSessionErrorHandlerB(val activity: FactSheetActivity) : RetryPolicy {


    override fun retry(error: VolleyError) {
        // Only status 401 shows the dialog; every error is then rethrown so no retry happens. The cast throws if
        // the application is not AppApplication.
        if (error.networkResponse?.statusCode == 401) //Check is Session Expired
        {
            (activity.application as AppApplication).showMessageDialog(activity,
                    activity.getString(R.string.txt_session_expired),
                    activity.getString(R.string.txt_please_login_again_for_continue), "sessionExpired")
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
