/*
 * Authenticated GET string request from ManageFundPickActivity with DispatchingCallback handlers
 * for success and error. Its headers come from the activity's session each time the request is
 * sent. The URL is read once from a Kotlin ObjectRef when the request is built.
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

import lorvabex.common.velvozo.ManageFundPickActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ManageFundPickTextRequest extends StringRequest {

    public final ManageFundPickActivity activity;

    @Override
    public final Map<String, String> getHeaders() {
        // Volley calls this when it sends the request; an unset session makes it throw
        // UninitializedPropertyAccessException instead of sending without headers.
        UserSession userSession = this.activity.session;
        if (userSession == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSession");
            throw null;
        }
        Context applicationContext = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        return AppUtils.getRequestHeaders(applicationContext, userSession);
    }

    public ManageFundPickTextRequest(ObjectRef urlRef, ManageFundPickActivity activity, DispatchingCallback listener, app.mandate.request.DispatchingCallback errorListener) {
        // The URL is taken from the ObjectRef once, at construction.
        super(Request.Method.GET, (String) urlRef.element, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {

        // Delegates to StringRequest, which decodes the body into the string given to the
        // listener.
        return super.parseNetworkResponse(networkResponse);
    }
}
