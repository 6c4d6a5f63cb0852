package app.callbacks

import app.mandate.request.DispatchingCallback
import app.util.AppUtils

/**
 * Scheme-details request that sends the session headers and lets processAuthCookies handle
 * response cookies before parsing.
 */
class SwpSchemeRequest(
    url: String,
    private val owner: AdditionalSwpFragment,
    listener: SchemeSelectionListener,
    errorListener: DispatchingCallback,
) : g3.k_2(0, url, listener, errorListener) {
    override fun r(): Map<String, String> =
        AppUtils.getRequestHeaders(owner.hostActivity!!, owner.session!!)

    override fun x(response: f3.l_2): f3.q_2<String> {
        AppUtils.processAuthCookies(owner.session!!, response, owner.hostActivity!!)
        return super.x(response)
    }
}
