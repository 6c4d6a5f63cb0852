/*
 * A Volley JSON POST request for the nominee authentication screen. Both the URL and the JSON body
 * are read from Refs at construction, so the body must be complete before the request is built.
 * Headers come from the activity and its session. Each network response passes through
 * processAuthCookies before the base class parses it as a JSON object for the RouterListener.
 */
package app.dialog;

import com.android.volley.Request;
import android.content.Context;

import app.callback2.RouterListener;
import app.response.ListenerHandler;
import app.util.AppUtils;
import app.util.UserSession;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import lorvabex.client.activity.NomineeAuthBseActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

public final class NomineeAuthJsonRequest extends JsonObjectRequest {
    public final NomineeAuthBseActivity activity;

    public NomineeAuthJsonRequest(Ref.ObjectRef objectRef, Ref.ObjectRef objectRef2, NomineeAuthBseActivity nomineeAuthBseActivity, RouterListener listener, ListenerHandler errorListener) {
        super(Request.Method.POST, (String) objectRef.element, (JSONObject) objectRef2.element, listener, errorListener);
        this.activity = nomineeAuthBseActivity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A null session when headers are built makes checkNotNull throw a NullPointerException.
        UserSession userSession = this.activity.session;
        Intrinsics.checkNotNull(userSession);
        return AppUtils.getRequestHeaders(this.activity, userSession);
    }

    @Override
    public final Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
        UserSession userSession = this.activity.session;
        Intrinsics.checkNotNull(userSession);
        Context applicationContext = this.activity.getApplicationContext();
        AppUtils.processAuthCookies(userSession, networkResponse, applicationContext);
        return super.parseNetworkResponse(networkResponse);
    }
}
