/*
 * Volley GET for the onboarding screen, with its URL read from a Kotlin ObjectRef when the request
 * is constructed. Headers are built from the activity's session and application context on each
 * getHeaders call, and StringRequest parses responses unchanged.
 */
package app.callback;

import com.android.volley.Request;
import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import lorvabex.activity.InitiateOnBoardingActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.callbacks2.CallbackRouter;
import app.response.ResponseCallback;
import app.util.AppUtils;
import app.util.UserSession;

public final class InitiateOnBoardingRequest extends StringRequest {
    public final InitiateOnBoardingActivity activity;

    public InitiateOnBoardingRequest(Ref.ObjectRef<String> objectRef, InitiateOnBoardingActivity initiateOnBoardingActivity, ResponseCallback responseCallback, CallbackRouter callbackRouter) {
        // Only the ref's value at construction is used. Changing objectRef.element afterwards does
        // not change this request's URL.
        super(Request.Method.GET, objectRef.element, responseCallback, callbackRouter);
        this.activity = initiateOnBoardingActivity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        InitiateOnBoardingActivity initiateOnBoardingActivity = this.activity;
        UserSession userSession = initiateOnBoardingActivity.session;
        Intrinsics.checkNotNull(userSession);
        Context applicationContext = initiateOnBoardingActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        return AppUtils.getRequestHeaders(applicationContext, userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        // StringRequest decodes the body with the charset named in the response headers, falling
        // back to ISO-8859-1 when none is given.
        return super.parseNetworkResponse(networkResponse);
    }
}
