/*
 * A GET StringRequest used by checkMandateStatus. Its headers come from AppUtils.getRequestHeaders
 * with the activity and its userSession. Each parsed response first goes through
 * AppUtils.processAuthCookies with that session before the body becomes a string.
 */
package lorvabex.client.fragments.mandate

import com.android.volley.Request
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import request.BseMandateRequestListener
import app.mandate.request.MandateCallbacks
import app.util.AppUtils

class ParamsStringRequest internal constructor(
    url: String,
    private val activity: BseMandateFormActivity,
    listener: BseMandateRequestListener?,
    errorListener: MandateCallbacks?
) : StringRequest(Request.Method.GET, url, listener, errorListener) {
    /**
     * userSession must already be set by onCreate, or the !! throws.
     */
    override fun getHeaders(): MutableMap<String, String> {
        return AppUtils.getRequestHeaders(this@ParamsStringRequest.activity, activity.userSession!!)
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
        AppUtils.processAuthCookies(activity.userSession!!, response, activity.applicationContext)
        return super.parseNetworkResponse(response)
    }
}
