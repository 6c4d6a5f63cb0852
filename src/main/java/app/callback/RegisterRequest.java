/*
 * Volley POST with a JSON body for the registration screen. It customises only the headers, built
 * from the activity and its session each time they are requested.
 */
package app.callback;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import lorvabex.activity.RegisterActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.callback2.ResponseDispatcher;
import app.callbacks2.ResultCallback;
import app.util.AppUtils;
import app.util.UserSession;

import org.json.JSONObject;

public final class RegisterRequest extends JsonObjectRequest {
    public final RegisterActivity activity;

    public RegisterRequest(String str, JSONObject jSONObject, RegisterActivity registerActivity, ResultCallback resultCallback, ResponseDispatcher errorDispatcher) {
        // resultCallback receives the parsed JSONObject, and errorDispatcher receives Volley
        // errors.
        super(Request.Method.POST, str, jSONObject, resultCallback, errorDispatcher);
        this.activity = registerActivity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        RegisterActivity registerActivity = this.activity;
        UserSession userSession = registerActivity.session;
        Intrinsics.checkNotNull(userSession);
        return AppUtils.getRequestHeaders(registerActivity, userSession);
    }
}
