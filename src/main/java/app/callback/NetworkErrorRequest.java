/*
 * Volley GET for the network-error screen, built from a URL held in an ObjectRef. Headers come
 * from the activity's session and application context, and the parse override defers wholly to
 * StringRequest.
 */
package app.callback;

import com.android.volley.Request;
import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import lorvabex.activity.NetworkErrorActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.response.ResponseCallback;
import app.error.ErrorCallback;
import app.util.AppUtils;
import app.util.UserSession;

public final class NetworkErrorRequest extends StringRequest {
    public final NetworkErrorActivity activity;

    public NetworkErrorRequest(Ref.ObjectRef<String> objectRef, NetworkErrorActivity networkErrorActivity, ResponseCallback responseCallback, ErrorCallback retryErrorListener) {
        // The URL is copied out of the ref here, so later changes to the ref do not affect this
        // request. retryErrorListener becomes Volley's error listener.
        super(Request.Method.GET, objectRef.element, responseCallback, retryErrorListener);
        this.activity = networkErrorActivity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        NetworkErrorActivity networkErrorActivity = this.activity;
        UserSession userSession = networkErrorActivity.session;
        // The session is read when the request is sent, not when it is built. The activity can set
        // it after construction, as long as it is set before dispatch.
        Intrinsics.checkNotNull(userSession);
        Context applicationContext = networkErrorActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        return AppUtils.getRequestHeaders(applicationContext, userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        return super.parseNetworkResponse(networkResponse);
    }
}
