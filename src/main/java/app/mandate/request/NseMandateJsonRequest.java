/*
 * Sends a JSON body as an HTTP POST (Volley method 1) for the NSE mandate form. The form's session
 * supplies the request headers and takes the cookies that come back. Volley calls getHeaders
 * before sending and parseNetworkResponse after the reply, so the activity's session must stay set
 * while the request is in flight.
 */
package app.mandate.request;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import lorvabex.client.fragments.mandate.NseMandateFormActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import app.util.AppUtils;
import app.util.UserSession;

public final class NseMandateJsonRequest extends JsonObjectRequest {
    public final NseMandateFormActivity activity;

    public NseMandateJsonRequest(String url, JSONObject jsonObject, NseMandateFormActivity nseMandateFormActivity, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(1, url, jsonObject, listener, errorListener);
        this.activity = nseMandateFormActivity;
    }

    /**
     * Headers come from AppUtils for this activity and session; a null session makes checkNotNull
     * throw a NullPointerException before anything is built.
     */
    @Override
    public Map<String, String> getHeaders() {
        UserSession session = this.activity.session;
        Intrinsics.checkNotNull(session);
        return AppUtils.getRequestHeaders(this.activity, session);
    }

    /**
     * processAuthCookies runs before the JsonObjectRequest superclass parses the body, so cookies
     * are stored however the body turns out; it gets the application context, not the activity.
     */
    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
        UserSession session = this.activity.session;
        Intrinsics.checkNotNull(session);
        Context applicationContext = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        AppUtils.processAuthCookies(session, networkResponse, applicationContext);
        return super.parseNetworkResponse(networkResponse);
    }
}
