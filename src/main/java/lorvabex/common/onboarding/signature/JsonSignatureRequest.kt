/*
 * Sends a JSON body by POST through Volley for the signature activity. Headers come from AppUtils
 * and the activity's session, and each raw response goes to AppUtils.processAuthCookies before the
 * base class parses it into a JSONObject.
 */
package lorvabex.common.onboarding.signature

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import lorvabex.client.home.CallbackDispatcher
import org.json.JSONObject
import app.response.ResponseCallback2
import app.util.AppUtils

class JsonSignatureRequest(url: String, jsonRequest: JSONObject, private val activity: SignatureUploadActivity, listener: ResponseCallback2<JSONObject>, errorListener: CallbackDispatcher) :
    JsonObjectRequest(Request.Method.POST, url, jsonRequest, listener, errorListener) {

    override fun getHeaders(): MutableMap<String, String> {
        // userSession must be non-null whenever Volley asks for headers, or the !! throws.
        return AppUtils.getRequestHeaders(activity.applicationContext, activity.userSession!!)
    }

    override fun parseNetworkResponse(response: NetworkResponse?): Response<JSONObject>? {
        AppUtils.processAuthCookies(activity.userSession!!, response, activity.applicationContext)
        return super.parseNetworkResponse(response)
    }
}
