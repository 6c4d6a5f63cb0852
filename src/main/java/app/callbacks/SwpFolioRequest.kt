package app.callbacks

import app.response.ResponseDispatcher
import app.util.AppUtils

/**
 * Folio request that sends the session headers and lets processAuthCookies handle response cookies
 * before normal parsing.
 */
class SwpFolioRequest(
    url: String,
    private val owner: AdditionalSwpFragment,
    listener: ResponseDispatcher,
    errorListener: ErrorDispatcher,
) : g3.k_2(0, url, listener, errorListener) {
    override fun r(): Map<String, String> =
        AppUtils.getRequestHeaders(owner.hostActivity!!, owner.session!!)

    override fun x(response: f3.l_2): f3.q_2<String> {
        AppUtils.processAuthCookies(owner.session!!, response, owner.hostActivity!!)
        return super.x(response)
    }
}
