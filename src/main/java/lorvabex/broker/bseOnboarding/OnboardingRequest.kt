/*
 * Posts a JSON body for the onboarding activity with headers built from its session. It hands each
 * response's cookies to AppUtils before the standard JSON parse, so the session must be non-null
 * whenever Volley calls these methods.
 */
package lorvabex.broker.bseOnboarding

import com.android.volley.AuthFailureError
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject
import app.util.AppUtils

class OnboardingRequest(
    url: String?,
    jsonRequest: JSONObject?,
    private val activity: BrokerBseOnBoardingActivity,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) :
    JsonObjectRequest(
        Request.Method.POST, url, jsonRequest, listener, errorListener
    ) {

    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String, String> {
        return AppUtils.getRequestHeaders(activity, activity.session!!)
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<JSONObject> {
        // The cookies are processed before parsing, so this happens even when the body then fails
        // to parse as JSON.
        AppUtils.processAuthCookies(activity.session!!, response, activity.applicationContext)
        return super.parseNetworkResponse(response)
    }

}
