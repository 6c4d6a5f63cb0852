package lorvabex.common.alltransactions

import app.util.AppUtils
import com.android.volley.AuthFailureError
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

/**
 * GET request for the NSE payment schedule (banks and SIP dates for the chosen IIN). Headers are built fresh from the session for each send.
 */
class PaymentScheduleRequest(
    url: String?,
    private val activity: NseTransactionActivity,
    listener: Response.Listener<String>?,
    errorListener: Response.ErrorListener?
) : StringRequest(Request.Method.GET, url, listener, errorListener) {

    @Throws(AuthFailureError::class)
    override fun getHeaders(): MutableMap<String, String> {
        return AppUtils.getRequestHeaders(activity.applicationContext, activity.userSession)
    }

     override fun parseNetworkResponse(response: NetworkResponse?): Response<String> {
        // Runs on Volley's worker thread, so the session cookies are updated before the listener
        // gets the body.
        AppUtils.processAuthCookies(
            activity.userSession,
            response,
            activity.applicationContext
        )
        return super.parseNetworkResponse(response)
    }
}
