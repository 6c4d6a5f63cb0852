/*
 * Wraps Volley requests for ApiFormScreen so that each one carries the host's session. The JSON
 * classes POST a body and the string classes send a GET, and apart from that they differ only in
 * listener types. Every class reads userSession and hostActivity from the host twice: once to
 * build headers through AppUtils.getRequestHeaders, and once to pass the raw response to
 * AppUtils.processAuthCookies before the base class parses it. Both host fields must therefore be
 * non-null from queueing until the response is parsed. The spinner listener copies the selected
 * scheme's name from the host's schemeList into selectedSchemeName.
 */
package app.callbacks

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import app.callback.ApiRequestBuilder
import app.util.AppUtils
import app.widget.WidgetResponseListener
import org.json.JSONObject
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest

/**
 * callback must implement Response.Listener, or the cast throws ClassCastException as the request
 * is built; errorHandler goes to Volley as the error listener.
 */
class AuthenticatedJsonRequest1(
    url: String,
    body: JSONObject,
    private val host: ApiFormScreen,
    callback: ApiRequestBuilder,
    errorHandler: ErrorDispatcher
) : JsonObjectRequest(
    1, url, body, // 1 = POST
    callback as Response.Listener<JSONObject>, errorHandler
) {
    /**
     * Volley calls this when it sends the request; the !! checks throw NullPointerException if the
     * host's session or activity is unset at that moment.
     */
    override fun getHeaders(): Map<String, String> {
        val session = host.userSession!!
        val activity = host.hostActivity!!
        return AppUtils.getRequestHeaders(activity, session)
    }

    /**
     * Cookie processing runs first, so AppUtils sees each raw response before JsonObjectRequest
     * turns its body into the JSONObject the listener receives.
     */
    override fun parseNetworkResponse(rawResponse: NetworkResponse?): Response<JSONObject> {
        val session = host.userSession!!
        val activity = host.hostActivity!!
        AppUtils.processAuthCookies(session, rawResponse, activity)
        return super.parseNetworkResponse(rawResponse)
    }
}

/**
 * Same header and cookie steps as AuthenticatedJsonRequest1, for a GET with no body whose response
 * text reaches the listener as a String.
 */
class AuthenticatedStringRequest1(
    url: String,
    private val host: ApiFormScreen,
    callback: SchemeResponseListener,
    errorHandler: ErrorResponseHandler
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
 * Here callback is passed with no cast, so its declared type must already be a
 * Response.Listener<String> for this to compile.
 */
class AuthenticatedStringRequest2(
    url: String,
    private val host: ApiFormScreen,
    callback: ApiFormScreenResponseListener,
    errorHandler: ResultCallback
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

class AuthenticatedStringRequest3(
    url: String,
    private val host: ApiFormScreen,
    callback: StpDetailsCallback,
    errorHandler: ResultCallback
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

class AuthenticatedStringRequest4(
    url: String,
    private val host: ApiFormScreen,
    callback: SchemeResponseListener,
    errorHandler: ErrorResponseHandler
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
 * Neither listener is cast here, so both types must already match what JsonObjectRequest expects.
 */
class AuthenticatedJsonRequest2(
    url: String,
    body: JSONObject,
    private val host: ApiFormScreen,
    callback: WidgetResponseListener,
    errorHandler: StpDetailsCallback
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

class SpinnerSelectionListener1(
    private val spinner: Spinner,
    private val host: ApiFormScreen
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The position argument is ignored in favour of the spinner's own selection, which must
        // index schemeList in the same order as the spinner's items; choosing the third item gives
        // 2, so schemeList element 2 supplies the name.
        val index: Int = spinner.selectedItemPosition
        // Throws ClassCastException if that element is not a JSONObject.
        val item: JSONObject = host.schemeList.get(index) as JSONObject
        // optString does not throw when the item has no name key.
        val name: String = item.optString("name")
        host.selectedSchemeName = name
    }

    /**
     * selectedSchemeName keeps its last value when the selection is cleared.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
