/*
 * GET string request for scheme details, whose body goes to SchemeSelectionListener. Headers come
 * from AppUtils.getRequestHeaders, and each response passes through AppUtils.processAuthCookies
 * before standard string parsing. The owner's host activity and session must be set, or the !!
 * dereferences throw.
 */
package app.callbacks

import app.mandate.request.DispatchingCallback
import app.util.AppUtils
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

class SwpSchemeRequest(
    url: String,
    private val owner: AdditionalSwpFragment,
    listener: SchemeSelectionListener,
    errorListener: DispatchingCallback,
) : StringRequest(0, url, listener, errorListener) {
    override fun getHeaders(): Map<String, String> =
        AppUtils.getRequestHeaders(owner.hostActivity!!, owner.session!!)

    override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
        AppUtils.processAuthCookies(owner.session!!, response, owner.hostActivity!!)
        return super.parseNetworkResponse(response)
    }
}
