package app.network

import android.content.Context
import app.util.UserSession
import com.android.volley.VolleyError

/** A GET to the broker's web API with its callbacks in this order: reply, error, progress, HTTP status. */
class ApiClient(context: Context, session: UserSession) {
    private val call = ApiRequest(context, session)

    fun callApi(
        url: String,
        success: (String) -> Any?,
        error: (VolleyError) -> Any?,
        progress: (Boolean) -> Any?,
        status: (Int) -> Any?
    ) = call.get(url, progress, success, error, status)
}
