package app.callbacks

import app.callback4.ActionCallback
import app.util.AppUtils
import org.json.JSONObject

/**
 * Posts the body built by submitSwp with the session headers; processAuthCookies handles response
 * cookies before the JSON response is parsed.
 */
class SwpTransactionRequest(
    url: String,
    payload: JSONObject,
    private val owner: AdditionalSwpFragment,
    listener: ActionCallback,
    errorListener: ErrorDispatcher,
) : g3.g_2(1, url, payload, listener, errorListener) {
    override fun r(): Map<String, String> =
        AppUtils.getRequestHeaders(owner.hostActivity!!, owner.session!!)

    override fun x(response: f3.l_2): f3.q_2<JSONObject> {
        AppUtils.processAuthCookies(owner.session!!, response, owner.hostActivity!!)
        return super.x(response)
    }
}
