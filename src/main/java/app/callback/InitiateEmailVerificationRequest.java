/*
 * Volley POST with a JSON body for the screen that starts email verification. Its only custom step
 * is building headers, which reads the activity's session each time Volley asks for them.
 */
package app.callback;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import lorvabex.activity.InitiateEmailVerification;

import java.util.Map;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch.ResponseDispatcher;
import app.callbacks2.RequestCallback;
import app.util.AppUtils;
import app.util.UserSession;

public final class InitiateEmailVerificationRequest extends JsonObjectRequest {
    public final InitiateEmailVerification activity;

    public InitiateEmailVerificationRequest(String str, JSONObject jSONObject, InitiateEmailVerification initiateEmailVerification, RequestCallback requestCallback, ResponseDispatcher responseDispatcher) {
        super(Request.Method.POST, str, jSONObject, requestCallback, responseDispatcher);
        this.activity = initiateEmailVerification;
    }

    @Override
    public final Map<String, String> getHeaders() {
        InitiateEmailVerification initiateEmailVerification = this.activity;
        UserSession userSession = initiateEmailVerification.session;
        Intrinsics.checkNotNull(userSession);
        // The activity itself is passed as the context, as in RegisterRequest. A null session
        // throws NullPointerException when the request is sent.
        return AppUtils.getRequestHeaders(initiateEmailVerification, userSession);
    }
}
