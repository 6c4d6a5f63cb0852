/*
 * Sends a GET string request on behalf of a dashboard fragment: the URL is read once from the
 * ObjectRef at construction, headers come from the fragment's session and activity, and cookies in
 * every network response go to AppUtils before Volley's default string parsing runs.
 */
package app.clientsearch

import app.callbacks2.RequestCallback
import app.dispatch.ResponseDispatcher
import app.util.AppUtils
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import kotlin.jvm.internal.Ref.ObjectRef

class AuthenticatedRequest(
    url: ObjectRef<String>,
    val fragment: DashboardFragment,
    listener: RequestCallback<String>?,
    errorListener: ResponseDispatcher?) : StringRequest(
    Request.Method.GET, url.element, listener, errorListener) {
    override fun getHeaders(): Map<String, String> {
        val userSession = fragment.userSession!!
        val activity = fragment.mActivity!!
        return AppUtils.getRequestHeaders(activity, userSession)
    }

    /**
     * Both overrides use !!, so either one throws if the fragment has no session or activity at
     * the moment Volley calls it.
     */
    override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
        val userSession = fragment.userSession!!
        val activity = fragment.mActivity!!
        AppUtils.processAuthCookies(userSession, response, activity)
        return super.parseNetworkResponse(response)
    }

}
