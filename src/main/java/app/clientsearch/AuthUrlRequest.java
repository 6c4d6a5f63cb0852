/*
 * The same authenticated GET as AuthRequest, but it takes a plain URL string and is typed to
 * DispatchingCallback and ChoiceResultListener. Session headers go out with the request, and each
 * response's cookies go through AppUtils.processAuthCookies before the body is decoded.
 */
package app.clientsearch;

import android.app.Activity;

import java.util.Map;

import app.util.AppUtils;
import app.util.UserSession;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import kotlin.jvm.internal.Intrinsics;

import app.response.DispatchingCallback;

public final class AuthUrlRequest extends StringRequest {
    public final BrokerHomeFragment broker;

    @Override
    public Map<String, String> getHeaders() {
        UserSession session = this.broker.userSession;
        Intrinsics.checkNotNull(session);
        Activity activity = this.broker.hostActivity;
        Intrinsics.checkNotNull(activity);
        return AppUtils.getRequestHeaders(activity, session);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        UserSession  session  = this.broker.userSession;
        Intrinsics.checkNotNull(session);
        Activity     activity = broker.hostActivity;
        Intrinsics.checkNotNull(activity);
        // Cookies are stored before the body is decoded, so the session already holds them when
        // the listener runs.
        AppUtils.processAuthCookies(session, response, activity);
        return super.parseNetworkResponse(response);
    }

    public AuthUrlRequest(String url, BrokerHomeFragment broker, DispatchingCallback listener, ChoiceResultListener errorListener) {
        super(0, url, listener, errorListener);
        this.broker = broker;
    }
}
