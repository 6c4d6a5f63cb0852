package lorvabex.common.alltransactions

import app.util.AppUtils
import com.android.volley.AuthFailureError
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

/**
 * GET request for scheme details, sent with session headers.
 */
class SchemeDetailsRequest(
    url: String,
    private val activity: BseTransactionActivity,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener?
) : StringRequest(Request.Method.GET, url, listener, errorListener) {

    @Throws(AuthFailureError::class)
    override fun getHeaders(): MutableMap<String, String> {
        return AppUtils.getRequestHeaders(activity.applicationContext, activity.mSession)
    }

     override fun parseNetworkResponse(response: NetworkResponse?): Response<String> {
        // Unlike the other request classes here, this one passes no response cookies to
        // processAuthCookies.
        return super.parseNetworkResponse(response)
    }
}
