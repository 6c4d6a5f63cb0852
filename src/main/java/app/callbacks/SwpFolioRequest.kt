/*
 * GET string request for folio details. Headers come from AppUtils.getRequestHeaders using the
 * owner's host activity and session, and every response passes through AppUtils.processAuthCookies
 * before standard string parsing. The owner must still have both, or the !! dereferences throw.
 */
package app.callbacks

import app.response.ResponseDispatcher
import app.util.AppUtils
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

class SwpFolioRequest(
    url: String,
    private val owner: AdditionalSwpFragment,
    listener: ResponseDispatcher<String>,
    errorListener: ErrorDispatcher,
) : StringRequest(0, url, listener, errorListener) {
    override fun getHeaders(): Map<String, String> =
        AppUtils.getRequestHeaders(owner.hostActivity!!, owner.session!!)

    override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
        AppUtils.processAuthCookies(owner.session!!, response, owner.hostActivity!!)
        return super.parseNetworkResponse(response)
    }
}
