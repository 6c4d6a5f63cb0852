/*
 * Both overrides need the activity's session. getHeaders reads it when the request is sent,
 * parseNetworkResponse reads it when the reply arrives, and either throws
 * UninitializedPropertyAccessException if it is unset. The URL is fixed at construction from a
 * Kotlin ObjectRef, and both handlers pass straight to StringRequest.
 */
package app.velvozo;

import android.content.Context;

import app.response.DispatchingCallback;

import app.util.AppUtils;
import app.util.UserSession;

import com.android.volley.Request;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;

import lorvabex.common.velvozo.VelvoZoActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * GET string request that takes its headers from the VelvoZoActivity session and stores auth
 * cookies from the reply.
 */
public final class VelvoZoHeadersRequest extends StringRequest {

    public final VelvoZoActivity activity;

    @Override
    public final Map<String, String> getHeaders() {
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
        UserSession userSession = this.activity.session;
        if (userSession == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSession");
            throw null;
        }
        Context applicationContext = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Cookies are stored before the body is decoded, so they are kept even if the listener
        // later fails. Volley calls this method on its network thread, not the main thread.
        AppUtils.processAuthCookies(userSession, networkResponse, applicationContext);
        // After the cookie step, the base class does the plain string decoding.
        return super.parseNetworkResponse(networkResponse);
    }

    public VelvoZoHeadersRequest(ObjectRef urlRef, VelvoZoActivity activity, DispatchingCallback listener, app.mandate.request.DispatchingCallback errorListener) {
        // The URL is read from the ObjectRef once, here, so later changes to it
        // do not affect this request.
        super(Request.Method.GET, (String) urlRef.element, listener, errorListener);
        this.activity = activity;
    }
}
