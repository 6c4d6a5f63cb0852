/*
 * Posts the purchase order as a JSON body and parses the JSON reply. It adds session headers from
 * AppUtils.getRequestHeaders and passes the reply to AppUtils.processAuthCookies first. It accepts
 * any AppCompatActivity rather than only the transaction screen.
 */
package lorvabex.common.alltransactions

import app.util.AppUtils
import com.android.volley.AuthFailureError
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

class PurchaseRequest(
    url: String,
    params: JSONObject,
    private val activity: androidx.appcompat.app.AppCompatActivity,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener?
) : JsonObjectRequest(Request.Method.POST, url, params, listener, errorListener) {

    /** The BSE and the NSE purchase screens both send this request; each reads the one session. */
    private val androidx.appcompat.app.AppCompatActivity.mSession: app.util.UserSession
        get() = app.util.UserSession.getInstance(this)

    /**
     * Since activity is typed AppCompatActivity, activity.mSession resolves to the private
     * extension above, which calls UserSession.getInstance on each use.
     */
    @Throws(AuthFailureError::class)
    override fun getHeaders(): MutableMap<String, String> {
        return AppUtils.getRequestHeaders(activity.applicationContext, activity.mSession)
    }

     override fun parseNetworkResponse(response: NetworkResponse?): Response<JSONObject> {
        AppUtils.processAuthCookies(
            activity.mSession,
            response,
            activity.applicationContext
        )
        return super.parseNetworkResponse(response)
    }
}
