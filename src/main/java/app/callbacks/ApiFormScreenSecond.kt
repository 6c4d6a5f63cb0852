/*
 * Provides session-bound Volley requests tied to ApiFormScreenSecond: AuthenticatedJsonRequest3
 * and AuthenticatedJsonRequest4 POST a JSON body, and AuthenticatedStringRequest5 to
 * AuthenticatedStringRequest7 send GETs. Each one reads the host's userSession and hostActivity to
 * build headers with AppUtils.getRequestHeaders. It reads them again to pass the raw response to
 * AppUtils.processAuthCookies before the base class parses it, so both fields must stay non-null
 * for the request's whole lifetime. SpinnerSelectionListener2 keeps the host's selectedSchemeName
 * in step with the spinner.
 */
package app.callbacks

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import app.anim.AnimationCallback
import app.callback.JsonResponseListener
import app.callback4.ActionCallback
import app.portfolio.CallbackDispatcher
import app.response.DispatchingCallback
import app.util.AppUtils
import org.json.JSONObject
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest

/**
 * callback and errorHandler become Volley's success and error listeners; the cast throws
 * ClassCastException at construction if callback is not a Response.Listener.
 */
class AuthenticatedJsonRequest3(
    url: String,
    body: JSONObject,
    private val host: ApiFormScreenSecond,
    callback: ActionCallback,
    errorHandler: AnimationCallback
) : JsonObjectRequest(
    1, url, body, // 1 = POST
    callback as Response.Listener<JSONObject>, errorHandler
) {
    /**
     * Volley invokes this as it sends the request; an unset session or activity on the host makes
     * the !! throw NullPointerException.
     */
    override fun getHeaders(): Map<String, String> {
        val session = host.userSession!!
        val activity = host.hostActivity!!
        return AppUtils.getRequestHeaders(activity, session)
    }

    /**
     * processAuthCookies receives the raw response before any parsing, and the JSONObject parsed
     * by the base class is returned unchanged.
     */
    override fun parseNetworkResponse(rawResponse: NetworkResponse?): Response<JSONObject> {
        val session = host.userSession!!
        val activity = host.hostActivity!!
        AppUtils.processAuthCookies(session, rawResponse, activity)
        return super.parseNetworkResponse(rawResponse)
    }
}

/**
 * callback is passed without a cast, so DispatchingCallback<String> must already be a
 * Response.Listener<String> for this to compile.
 */
class AuthenticatedStringRequest5(
    url: String,
    private val host: ApiFormScreenSecond,
    callback: DispatchingCallback<String>,
    errorHandler: SwpDateSetCallback
) : StringRequest(
    0, url, // 0 = GET
    callback, errorHandler
) {
    override fun getHeaders(): Map<String, String> {
        val session = host.userSession!!
        val activity = host.hostActivity!!
        return AppUtils.getRequestHeaders(activity, session)
    }

    override fun parseNetworkResponse(rawResponse: NetworkResponse?): Response<String> {
        val session = host.userSession!!
        val activity = host.hostActivity!!
        AppUtils.processAuthCookies(session, rawResponse, activity)
        return super.parseNetworkResponse(rawResponse)
    }
}

/**
 * Same GET, header and cookie flow as AuthenticatedStringRequest5, but the listener goes through a
 * checked cast.
 */
class AuthenticatedStringRequest6(
    url: String,
    private val host: ApiFormScreenSecond,
    callback: SwpSubmitListener,
    errorHandler: RequestErrorListener
) : StringRequest(
    0, url, // 0 = GET
    callback as Response.Listener<String>, errorHandler
) {
    override fun getHeaders(): Map<String, String> {
        val session = host.userSession!!
        val activity = host.hostActivity!!
        return AppUtils.getRequestHeaders(activity, session)
    }

    override fun parseNetworkResponse(rawResponse: NetworkResponse?): Response<String> {
        val session = host.userSession!!
        val activity = host.hostActivity!!
        AppUtils.processAuthCookies(session, rawResponse, activity)
        return super.parseNetworkResponse(rawResponse)
    }
}

class AuthenticatedStringRequest7(
    url: String,
    private val host: ApiFormScreenSecond,
    callback: CallbackDispatcher,
    errorHandler: SwpFormErrorListener
) : StringRequest(
    0, url, // 0 = GET
    callback as Response.Listener<String>, errorHandler
) {
    override fun getHeaders(): Map<String, String> {
        val session = host.userSession!!
        val activity = host.hostActivity!!
        return AppUtils.getRequestHeaders(activity, session)
    }

    override fun parseNetworkResponse(rawResponse: NetworkResponse?): Response<String> {
        val session = host.userSession!!
        val activity = host.hostActivity!!
        AppUtils.processAuthCookies(session, rawResponse, activity)
        return super.parseNetworkResponse(rawResponse)
    }
}

/**
 * Both listeners pass without casts, so their types must already fit JsonObjectRequest.
 */
class AuthenticatedJsonRequest4(
    url: String,
    body: JSONObject,
    private val host: ApiFormScreenSecond,
    callback: JsonResponseListener,
    errorHandler: RequestErrorListener
) : JsonObjectRequest(
    1, url, body, // 1 = POST
    callback, errorHandler
) {
    override fun getHeaders(): Map<String, String> {
        val session = host.userSession!!
        val activity = host.hostActivity!!
        return AppUtils.getRequestHeaders(activity, session)
    }

    override fun parseNetworkResponse(rawResponse: NetworkResponse?): Response<JSONObject> {
        val session = host.userSession!!
        val activity = host.hostActivity!!
        AppUtils.processAuthCookies(session, rawResponse, activity)
        return super.parseNetworkResponse(rawResponse)
    }
}

class SpinnerSelectionListener2(
    private val spinner: Spinner,
    private val host: ApiFormScreenSecond
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Uses the spinner's current selection rather than position; with schemeList holding the
        // same items in the same order, choosing the first entry gives 0 and reads element 0.
        val index: Int = spinner.selectedItemPosition
        // A non-JSONObject element makes this cast throw.
        val item: JSONObject = host.schemeList.get(index) as JSONObject
        // A missing name key does not throw here.
        val name: String = item.optString("name")
        host.selectedSchemeName = name
    }

    /**
     * No change is made, so the name chosen before stays.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
