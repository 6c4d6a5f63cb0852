/*
 * Volley POST with a JSON body for the mobile verification screen. It reads the session from the
 * activity's sessionStore field. Headers use the FCM variant, and each response's cookies go to
 * processAuthCookies before the JSON parse.
 */
package app.callback;

import com.android.volley.Request;
import callback.OtpResponseListener;
import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import lorvabex.activity.MobileVerificationActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.callbacks2.RequestCallback;
import app.util.AppUtils;
import app.util.UserSession;

import org.json.JSONObject;

public final class MobileVerificationRequest extends JsonObjectRequest {
    public final MobileVerificationActivity activity;

    public MobileVerificationRequest(String str, JSONObject jSONObject, MobileVerificationActivity mobileVerificationActivity, OtpResponseListener holdingSelectListener, RequestCallback requestCallback) {
        // In JsonObjectRequest's argument order, the OtpResponseListener is the success listener
        // and the RequestCallback is the error listener.
        super(Request.Method.POST, str, jSONObject, holdingSelectListener, requestCallback);
        this.activity = mobileVerificationActivity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        MobileVerificationActivity mobileVerificationActivity = this.activity;
        UserSession userSession = mobileVerificationActivity.sessionStore;
        Intrinsics.checkNotNull(userSession);
        // sessionStore must be set before the request runs; both overrides throw
        // NullPointerException when it is null.
        return AppUtils.getFcmRequestHeaders(userSession);
    }

    @Override
    public final Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
        MobileVerificationActivity mobileVerificationActivity = this.activity;
        UserSession userSession = mobileVerificationActivity.sessionStore;
        Intrinsics.checkNotNull(userSession);
        Context applicationContext = mobileVerificationActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Cookies are handled before the parent parse, so they are kept even when the body is not
        // valid JSON and parsing returns an error.
        AppUtils.processAuthCookies(userSession, networkResponse, applicationContext);
        return super.parseNetworkResponse(networkResponse);
    }
}
