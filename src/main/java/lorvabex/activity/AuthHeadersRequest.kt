/*
 * A Volley GET string request whose headers come from AppUtils.getRequestHeaders for the owning
 * MobileVerificationActivity and its sessionStore, which must be non-null by the time Volley asks
 * for headers.
 */
package lorvabex.activity

import app.dispatch.ResponseDispatcher
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import app.callbacks2.CallbackDispatcher
import app.util.AppUtils

class AuthHeadersRequest(
    url: String,
    private val activity: MobileVerificationActivity,
    callbackDispatcher: CallbackDispatcher,
    responseDispatcher: ResponseDispatcher
) : StringRequest(Request.Method.GET, url, callbackDispatcher as com.android.volley.Response.Listener<String>, responseDispatcher) {

    override fun getHeaders(): MutableMap<String, String> {
        return AppUtils.getRequestHeaders(activity, activity.sessionStore!!)
    }
}
