/*
 * Volley GET request with a text result for WatchListActivity, whose URL comes from a Kotlin Ref
 * holder. It adds the session's request headers and runs AppUtils.processAuthCookies on each
 * response before decoding it. Both overrides need the activity's appSession and throw
 * UninitializedPropertyAccessException when it is null.
 */
package app.dialog;

import com.android.volley.Request;
import android.content.Context;

import app.callback2.RouterListener;
import app.callbacks2.CallbackRouter;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.client.activity.WatchListActivity;
import java.util.Map;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class WatchListStringRequest extends StringRequest {
    public final WatchListActivity activity;

    public WatchListStringRequest(Ref.ObjectRef objectRef, WatchListActivity activity, CallbackRouter callbackRouter, RouterListener routerListener) {
        // The URL is read from the Ref once, here, so changing objectRef.element later does not
        // affect this request.
        super(Request.Method.GET, (String) objectRef.element, callbackRouter, routerListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        UserSession userSession = this.activity.appSession;
        if (userSession != null) {
            // Uses the activity itself as the context here, while parseNetworkResponse uses the
            // application context.
            return AppUtils.getRequestHeaders(this.activity, userSession);
        }
        // This is Kotlin's lateinit check, and the helper always throws, so the throw null below
        // is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("appSession");
        throw null;
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        UserSession userSession = this.activity.appSession;
        if (userSession != null) {
            Context applicationContext = this.activity.getApplicationContext();
            // Throws NullPointerException if the application context is null, before any cookie
            // handling.
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            AppUtils.processAuthCookies(userSession, networkResponse, applicationContext);
            return super.parseNetworkResponse(networkResponse);
        }
        Intrinsics.throwUninitializedPropertyAccessException("appSession");
        throw null;
    }
}
