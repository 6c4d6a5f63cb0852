/*
 * Authenticated GET string request for ManageFundPickActivity. It builds headers from the
 * activity's session at send time, and error delivery can be redirected after construction. The
 * two constructors take the URL either from a Kotlin ObjectRef or as a plain string, and both fix
 * it when the request is built.
 */
package app.velvozo;

import android.content.Context;

import app.portfolio.CallbackDispatcher;
import app.response.ListenerHandler;

import app.util.AppUtils;
import app.util.UserSession;

import com.android.volley.Request;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;

import lorvabex.common.velvozo.ManageFundPickActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ManageFundPickListRequest extends StringRequest {
    public final ManageFundPickActivity activity;

    @Override
    public final Map<String, String> getHeaders() {
        // Volley calls getHeaders when it sends the request, so the session must be set by then;
        // otherwise this throws UninitializedPropertyAccessException.
        UserSession userSession = this.activity.session;
        if (userSession == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSession");
            throw null;
        }
        Context applicationContext = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        return AppUtils.getRequestHeaders(applicationContext, userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        // Adds no parsing of its own; the base StringRequest decodes the body.
        return super.parseNetworkResponse(networkResponse);
    }

    public ManageFundPickListRequest(ObjectRef urlRef, ManageFundPickActivity activity, ListenerHandler listener, CallbackDispatcher errorListener) {
        // The ObjectRef URL is captured once, when the request is built.
        super(Request.Method.GET, (String) urlRef.element, listener, errorListener);
        this.activity = activity;
    }

    /** The same request built from a URL string. */
    public ManageFundPickListRequest(String url, ManageFundPickActivity activity, ListenerHandler listener, CallbackDispatcher errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
        this.activity = activity;
    }

    /** The listener that receives this request's errors; set after construction it replaces the one given. */
    private com.android.volley.Response.ErrorListener replacedErrorListener;

    public void setErrorListener(com.android.volley.Response.ErrorListener errorListener) {
        this.replacedErrorListener = errorListener;
    }

    @Override
    public void deliverError(com.android.volley.VolleyError error) {
        // When no replacement is set, the base class passes the error to the listener given to the
        // constructor.
        if (replacedErrorListener != null) {
            replacedErrorListener.onErrorResponse(error);
        } else {
            super.deliverError(error);
        }
    }
}
