/*
 * Sends a GET string request whose URL is read from the ObjectRef at construction and whose
 * headers come from AppUtils.getHeadersWithoutAuth for the fragment's session; the !! throws if
 * that session is null when Volley asks for headers.
 */
package app.clientsearch

import app.response.ResponseCallback
import app.util.AppUtils
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import kotlin.jvm.internal.Ref.ObjectRef

class SessionRequest(
    url: ObjectRef<String>,
    val fragment: DashboardFragment,
    listener: ResponseCallback<String>?,
    errorListener: FetchCallback?) : StringRequest(
    Request.Method.GET, url.element, listener, errorListener) {
    override fun getHeaders(): Map<String, String> {
         return AppUtils.getHeadersWithoutAuth(fragment.userSession!!)
    }

}
