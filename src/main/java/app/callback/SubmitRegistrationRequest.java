/*
 * Volley form POST that sends the email and phone from the registration form, with headers from
 * the activity and its session. It passes response cookies to processAuthCookies before the string
 * parse. Its success listener is a SignUpResponseListener, which decides from the body whether
 * registration continues.
 */
package app.callback;

import com.android.volley.Request;
import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import lorvabex.activity.RegisterActivity;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.callbacks2.CallbackRouter;
import app.util.AppUtils;
import app.util.UserSession;

public final class SubmitRegistrationRequest extends StringRequest {
    public final String email;
    public final String phone;
    public final RegisterActivity activity;

    public SubmitRegistrationRequest(Ref.ObjectRef objectRef, String str, String str2, RegisterActivity registerActivity, SignUpResponseListener signUpResponseListener, CallbackRouter responseDispatcher) {
        // The URL is the ObjectRef's value at construction. The cast throws ClassCastException if
        // element is a non-String object.
        super(Request.Method.POST, (String) objectRef.element, signUpResponseListener, responseDispatcher);
        this.email = str;
        this.phone = str2;
        this.activity = registerActivity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        RegisterActivity registerActivity = this.activity;
        UserSession userSession = registerActivity.session;
        Intrinsics.checkNotNull(userSession);
        return AppUtils.getRequestHeaders(registerActivity, userSession);
    }

    @Override
    public final Map<String, String> getParams() {
        // Volley URL-encodes this map as the form body, in the shape email=...&phone=....
        HashMap hashMap = new HashMap();
        hashMap.put("email", this.email);
        hashMap.put("phone", this.phone);
        return hashMap;
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        RegisterActivity registerActivity = this.activity;
        UserSession userSession = registerActivity.session;
        Intrinsics.checkNotNull(userSession);
        Context applicationContext = registerActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Cookies are stored before the body reaches SignUpResponseListener, so the registerUser
        // step that may follow runs after them.
        AppUtils.processAuthCookies(userSession, networkResponse, applicationContext);
        return super.parseNetworkResponse(networkResponse);
    }
}
