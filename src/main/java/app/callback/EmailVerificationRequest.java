/*
 * Volley POST that sends a JSON body for the email verification screen. Headers are built from the
 * activity's session on each getHeaders call. Each raw response first passes its cookies to
 * processAuthCookies, then goes through the normal JSON parse. The activity's session must be set
 * before the request is sent, or both overrides throw NullPointerException.
 */
package app.callback;

import com.android.volley.Request;
import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import lorvabex.activity.EmailVerificationActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.callbacks2.CallbackRouter;
import app.response.ResponseCallback;
import app.util.AppUtils;
import app.util.UserSession;

import org.json.JSONObject;

public final class EmailVerificationRequest extends JsonObjectRequest {
    public final EmailVerificationActivity activity;

    public EmailVerificationRequest(String str, JSONObject jSONObject, EmailVerificationActivity emailVerificationActivity, ResponseCallback responseCallback, CallbackRouter callbackRouter) {
        // The method is fixed as POST. The JSON body, success listener and error listener go
        // straight to JsonObjectRequest.
        super(Request.Method.POST, str, jSONObject, responseCallback, callbackRouter);
        this.activity = emailVerificationActivity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        EmailVerificationActivity emailVerificationActivity = this.activity;
        UserSession userSession = emailVerificationActivity.session;
        Intrinsics.checkNotNull(userSession);
        // Uses the FCM header variant, which takes only the session, unlike the getRequestHeaders
        // calls elsewhere here that also take a context.
        return AppUtils.getFcmRequestHeaders(userSession);
    }

    @Override
    public final Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
        EmailVerificationActivity emailVerificationActivity = this.activity;
        UserSession userSession = emailVerificationActivity.session;
        Intrinsics.checkNotNull(userSession);
        Context applicationContext = emailVerificationActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Cookies are handled before parsing, so they are stored even if the body then fails to
        // parse as JSON and the parse returns an error.
        AppUtils.processAuthCookies(userSession, networkResponse, applicationContext);
        return super.parseNetworkResponse(networkResponse);
    }
}
