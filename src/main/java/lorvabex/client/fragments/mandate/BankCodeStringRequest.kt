/*
 * A GET StringRequest used by fetchBankDetails. It sends headers that AppUtils.getRequestHeaders
 * builds from the activity and its userSession. It runs AppUtils.processAuthCookies on each parsed
 * response before the superclass reads the body as a string.
 */
package lorvabex.client.fragments.mandate

import com.android.volley.Request
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import app.callback2.ResponseDispatcher
import response.BankCodeListener
import app.util.AppUtils

class BankCodeStringRequest internal constructor(
    url: String,
    private val activity: BseMandateFormActivity,
    listener: BankCodeListener?,
    errorListener: ResponseDispatcher?
) : StringRequest(Request.Method.GET, url, listener, errorListener) {
    /**
     * userSession must already be set by onCreate, or the !! throws.
     */
    override fun getHeaders(): MutableMap<String, String> {
        return AppUtils.getRequestHeaders(
            this@BankCodeStringRequest.activity,
            activity.userSession!!
        )
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
        AppUtils.processAuthCookies(
            activity.userSession!!,
            response,
            activity.applicationContext
        )
        return super.parseNetworkResponse(response)
    }
}
