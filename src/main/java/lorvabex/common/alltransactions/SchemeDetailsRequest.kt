/*
 * GET for fetchSchemeDetails that sends the session headers from AppUtils.getRequestHeaders and
 * accepts any AppCompatActivity through the private mSession extension.
 */
package lorvabex.common.alltransactions

import app.util.AppUtils
import com.android.volley.AuthFailureError
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

class SchemeDetailsRequest(
    url: String?,
    private val activity: androidx.appcompat.app.AppCompatActivity,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener?
) : StringRequest(Request.Method.GET, url, @Suppress("UNCHECKED_CAST") (listener as Response.Listener<String>), errorListener) {

    /** The BSE and the NSE purchase screens both send this request; each reads the one session. */
    private val androidx.appcompat.app.AppCompatActivity.mSession: app.util.UserSession
        get() = app.util.UserSession.getInstance(this)

    /**
     * activity.mSession resolves to the extension above because activity is typed
     * AppCompatActivity.
     */
    @Throws(AuthFailureError::class)
    override fun getHeaders(): MutableMap<String, String> {
        return AppUtils.getRequestHeaders(activity.applicationContext, activity.mSession)
    }

     /**
      * The reply goes straight to StringRequest's parsing, and no AppUtils.processAuthCookies call
      * is made here.
      */
     override fun parseNetworkResponse(response: NetworkResponse?): Response<String> {
        return super.parseNetworkResponse(response)
    }
}
