/*
 * Carries fetchFolioList's GET. The session's headers are added to every send, and the reply is
 * handed to AppUtils.processAuthCookies before the body is read as a string.
 */
package lorvabex.common.alltransactions

import app.util.AppUtils
import com.android.volley.AuthFailureError
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

class FolioRequest(
    url: String,
    private val activity: BseTransactionActivity,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) : StringRequest(Request.Method.GET, url, listener, errorListener) {

    /**
     * Volley asks for headers on each send, so they reflect the session at that moment.
     */
    @Throws(AuthFailureError::class)
    override fun getHeaders(): MutableMap<String, String> {
        return AppUtils.getRequestHeaders(activity.applicationContext, activity.mSession)
    }

     override fun parseNetworkResponse(response: NetworkResponse?): Response<String> {
        AppUtils.processAuthCookies(
            activity.mSession,
            response,
            activity.applicationContext
        )
        return super.parseNetworkResponse(response)
    }
}
