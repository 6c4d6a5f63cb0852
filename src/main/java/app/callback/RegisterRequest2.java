/*
 * A Volley JSON POST request for the registration screen. Its headers come from the shared header
 * builder, which is fed the activity and its session when the request is sent.
 */
package app.callback;

import com.android.volley.Request;
import app.response.ListenerHandler;
import app.util.AppUtils;
import app.util.UserSession;

import com.android.volley.toolbox.JsonObjectRequest;

import lorvabex.activity.RegisterActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class RegisterRequest2 extends JsonObjectRequest {
    public final RegisterActivity activity;

    public RegisterRequest2(String str, JSONObject jSONObject, RegisterActivity registerActivity, ResponseHandler responseHandler, ListenerHandler listenerHandler) {
        super(Request.Method.POST, str, jSONObject, responseHandler, listenerHandler);
        this.activity = registerActivity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        UserSession userSession = this.activity.session;
        Intrinsics.checkNotNull(userSession);
        return AppUtils.getRequestHeaders(this.activity, userSession);
    }
}
