/*
 * POST request that carries the SWP payload as a JSON body and expects a JSON object reply. It
 * uses the same header and cookie handling as the folio and scheme requests. The ActionCallback is
 * cast to a JSON object listener, so construction throws ClassCastException if it is not one.
 */
package app.callbacks

import app.callback4.ActionCallback
import app.util.AppUtils
import org.json.JSONObject
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest

class SwpTransactionRequest(
    url: String,
    payload: JSONObject,
    private val owner: AdditionalSwpFragment,
    listener: ActionCallback,
    errorListener: ErrorDispatcher,
) : JsonObjectRequest(1, url, payload, listener as com.android.volley.Response.Listener<JSONObject>, errorListener) {
    override fun getHeaders(): Map<String, String> =
        AppUtils.getRequestHeaders(owner.hostActivity!!, owner.session!!)

    /**
     * Cookies are processed before parsing, so a reply that fails to parse still updates the
     * session.
     */
    override fun parseNetworkResponse(response: NetworkResponse): Response<JSONObject> {
        AppUtils.processAuthCookies(owner.session!!, response, owner.hostActivity!!)
        return super.parseNetworkResponse(response)
    }
}
