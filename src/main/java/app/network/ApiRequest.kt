/*
 * Sends the app's API calls through Volley. get and post differ only in what they hand to enqueue:
 * a GET passes no body and an identity parser, so success gets the raw text. A POST passes the
 * JSON body and the JSONObject constructor, so a reply that is not a JSON object fails. The
 * request, execute, send, sendRequest and postJson overloads each forward unchanged to get or
 * post, chosen by whether a body is given. enqueue fixes the order of the callbacks and adds the
 * per-call headers and cookies.
 */
package app.network

import android.content.Context
import app.util.AppUtils
import app.util.UserSession
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import org.json.JSONException
import org.json.JSONObject
import lorvabex.activity.AppApplication

/**
 * One call to the broker's web API with the session's headers and cookies. Every method takes the
 * URL, for a POST the JSON body, and four callbacks in this order: progress (true when the call
 * starts, false when it ends), success (the reply as a String for a GET, as a JSONObject for a
 * POST), error (the VolleyError) and the HTTP status code of a failed reply (401 = session
 * expired).
 */
open class ApiRequest(val context: Context, val session: UserSession) {
    /** The URL of the last call sent. */
    var url: String = ""

    fun get(
        url: String,
        progressListener: (Boolean) -> Any?,
        successListener: (String) -> Any?,
        errorListener: (VolleyError) -> Any?,
        errorCodeListener: (Int) -> Any?
    ) = enqueue(url, null, { it }, progressListener, successListener, errorListener, errorCodeListener)

    fun post(
        url: String,
        body: JSONObject,
        progressListener: (Boolean) -> Any?,
        successListener: (JSONObject) -> Any?,
        errorListener: (VolleyError) -> Any?,
        errorCodeListener: (Int) -> Any?
    ) = enqueue(url, body, ::JSONObject, progressListener, successListener, errorListener, errorCodeListener)

    fun request(url: String, progress: (Boolean) -> Any?, success: (String) -> Any?, error: (VolleyError) -> Any?, status: (Int) -> Any?) =
        get(url, progress, success, error, status)

    fun request(url: String, body: JSONObject, progress: (Boolean) -> Any?, success: (JSONObject) -> Any?, error: (VolleyError) -> Any?, status: (Int) -> Any?) =
        post(url, body, progress, success, error, status)

    fun execute(url: String, progress: (Boolean) -> Any?, success: (String) -> Any?, error: (VolleyError) -> Any?, status: (Int) -> Any?) =
        get(url, progress, success, error, status)

    fun execute(url: String, body: JSONObject, progress: (Boolean) -> Any?, success: (JSONObject) -> Any?, error: (VolleyError) -> Any?, status: (Int) -> Any?) =
        post(url, body, progress, success, error, status)

    fun send(url: String, progress: (Boolean) -> Any?, success: (String) -> Any?, error: (VolleyError) -> Any?, status: (Int) -> Any?) =
        get(url, progress, success, error, status)

    fun send(url: String, body: JSONObject, progress: (Boolean) -> Any?, success: (JSONObject) -> Any?, error: (VolleyError) -> Any?, status: (Int) -> Any?) =
        post(url, body, progress, success, error, status)

    fun sendRequest(url: String, progress: (Boolean) -> Any?, success: (String) -> Any?, error: (VolleyError) -> Any?, status: (Int) -> Any?) =
        get(url, progress, success, error, status)

    fun postJson(url: String, body: JSONObject, progress: (Boolean) -> Any?, success: (JSONObject) -> Any?, error: (VolleyError) -> Any?, status: (Int) -> Any?) =
        post(url, body, progress, success, error, status)

    /** Sends the call (POST when there is a body) on the app's Volley queue. */
    fun <T> enqueue(
        url: String,
        body: JSONObject?,
        parse: (String) -> T,
        progress: (Boolean) -> Any?,
        success: (T) -> Any?,
        error: (VolleyError) -> Any?,
        status: (Int) -> Any?
    ) {
        // Recorded before the call is queued, so it names the last call sent even when that call
        // fails.
        this.url = url
        val onError = Response.ErrorListener { volleyError ->
            progress(false)
            error(volleyError)
            volleyError.networkResponse?.let { status(it.statusCode) }
        }
        val onReply = Response.Listener<String> { reply ->
            val value = try {
                // Example: for a POST, the reply "[]" makes JSONObject throw. The JSONException is
                // wrapped in a ParseError and sent down the error path, and return@Listener keeps
                // success and a second progress(false) from running. The identity parser of a GET
                // never throws.
                parse(reply)
            } catch (e: JSONException) {
                onError.onErrorResponse(ParseError(e))
                return@Listener
            }
            progress(false)
            success(value)
        }
        val method = if (body == null) Request.Method.GET else Request.Method.POST
        val call = object : StringRequest(method, url, onReply, onError) {
            // Headers are built for each call from the context and session, not fixed when the
            // object is made.
            override fun getHeaders(): MutableMap<String, String> = AppUtils.getRequestHeaders(context, session)

            override fun getBodyContentType(): String =
                if (body == null) super.getBodyContentType() else "application/json; charset=utf-8"

            // The body is the JSON text in UTF-8, matching the content type above; without a body,
            // Volley's default applies.
            override fun getBody(): ByteArray? = body?.toString()?.toByteArray(Charsets.UTF_8) ?: super.getBody()

            override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
                // Runs on Volley's worker thread for each reply that gets this far, before the
                // reply is decoded, so the session's cookies are updated before success sees the
                // reply.
                AppUtils.processAuthCookies(session, response, context)
                return super.parseNetworkResponse(response)
            }
        }
        // Progress true is reported before the call is queued, so each call that ends in a reply
        // or an error reports one true and then one false.
        progress(true)
        AppApplication.requestQueue(context).add(call)
    }
}
