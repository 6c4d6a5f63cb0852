/*
 * GET request used by fetchPaymentDates. It wraps StringRequest so that the session headers from
 * AppUtils.getRequestHeaders are sent and the reply is passed to AppUtils.processAuthCookies.
 */
package lorvabex.common.alltransactions

import app.util.AppUtils
import com.android.volley.AuthFailureError
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

/**
 * Both listeners may be null. The activity is held for the life of the request to reach mSession
 * and the application context.
 */
class PaymentDateRequest(
    url: String,
    private val activity: BseTransactionActivity,
    listener: Response.Listener<String>?,
    errorListener: Response.ErrorListener?
) : StringRequest(Request.Method.GET, url, listener, errorListener) {

    @Throws(AuthFailureError::class)
    override fun getHeaders(): MutableMap<String, String> {
        return AppUtils.getRequestHeaders(activity.applicationContext, activity.mSession)
    }

     override fun parseNetworkResponse(response: NetworkResponse?): Response<String> {
        AppUtils.processAuthCookies(
            activity.mSession,
            response,
            activity.applicationContext
        )
        return super.parseNetworkResponse(response)
    }
}
