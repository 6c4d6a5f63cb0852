/*
 * Posts the JSON body to the URL, sending success to PaymentResponseHandler and errors to
 * ArnListCallbacks, with headers built from the fragment's investor and activity.
 */
package app.mandate

import app.util.AppUtils
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

class OrderJsonRequest(url : String, metpage: JSONObject, val fragment : AdditionalSipNseFragment, listener : PaymentResponseHandler, errorListener:  ArnListCallbacks) : JsonObjectRequest(
    Request.Method.POST,
    url,
    metpage,listener,
    errorListener
) {

    override fun getHeaders(): MutableMap<String, String> {
        val investor = fragment.investor!!
        val activity = fragment.mActivity!!
        val headers = AppUtils.getRequestHeaders(activity, investor)
        return headers
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<JSONObject> {
        val investor = fragment.investor!!
        // requireActivity throws IllegalStateException when the fragment is detached, whereas
        // getHeaders reads mActivity with !!.
        AppUtils.processAuthCookies(investor,response,fragment.requireActivity())
        return super.parseNetworkResponse(response)
    }

}
