package xc

import android.content.Context
import app.util.UserSession
import com.android.volley.VolleyError
import org.json.JSONObject

/**
 * The API call as the CAS mapping screens make it: execute hands the reply over as a JSONObject,
 * request as a String; then the error and the HTTP status code of a failed reply (401 =
 * authentication expired).
 */
class ApiRequest(context: Context, session: UserSession) {
    private val call = app.network.ApiRequest(context, session)

    fun execute(
        url: String,
        onProgress: (Boolean) -> Any?,
        onResponse_: (JSONObject) -> Any?,
        onError: (VolleyError) -> Any?,
        onAuthenticationError: (Int) -> Any?
    ) = call.enqueue(url, null, ::JSONObject, onProgress, onResponse_, onError, onAuthenticationError)

    fun request(url: String, onProgress: (Boolean) -> Any?, onResponse_: (String) -> Any?, onError: (VolleyError) -> Any?, onAuthenticationError: (Int) -> Any?) =
        call.get(url, onProgress, onResponse_, onError, onAuthenticationError)
}
