package lorvabex.activity

import app.dispatch.ResponseDispatcher
import g3.k_2
import app.callbacks2.CallbackDispatcher
import app.util.AppUtils

class AuthHeadersRequest(
    url: String,
    private val activity: MobileVerificationActivity,
    callbackDispatcher: CallbackDispatcher,
    responseDispatcher: ResponseDispatcher
) : k_2(0, url, callbackDispatcher, responseDispatcher) {

    /**
     * Headers are built on every request from the activity's sessionStore, which must be non-null
     * by then.
     */
    override fun r(): MutableMap<String, String> {
        return AppUtils.getRequestHeaders(activity, activity.sessionStore!!)
    }
}
