/*
 * The URL is read once from the Ref.ObjectRef at construction, and method 0 selects GET. Both
 * overrides take the session and application context from the owning DocSubmitActivity. That
 * session must be set before Volley sends the request and parses its reply, or they throw
 * NullPointerException.
 */
package app.onboarding;

import android.content.Context;

import lorvabex.ui.callbacks.CallbackDispatcher;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import lorvabex.common.onboarding.DocSubmitActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.util.AppUtils;
import app.util.UserSession;

// GET StringRequest without a body. Sends the session's request headers and passes each response
// to AppUtils.processAuthCookies before the default StringRequest parsing.
public final class DocSubmitStringRequestC extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        UserSession session = this.activity.session;
        Intrinsics.checkNotNull(session);
        Context applicationContext = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        return AppUtils.getRequestHeaders(applicationContext, session);
    }

    public final DocSubmitActivity activity;

    public DocSubmitStringRequestC(Ref.ObjectRef objectRef, DocSubmitActivity docSubmitActivity, DocSubmitCallbacks docSubmitCallbacks, CallbackDispatcher callbackDispatcher) {
        // DocSubmitCallbacks is the success listener and CallbackDispatcher the error listener
        // here; reassigning objectRef.element afterwards does not change this request's URL.
        super(0, (String) objectRef.element, docSubmitCallbacks, callbackDispatcher);
        this.activity = docSubmitActivity;
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse response) {
        UserSession session = this.activity.session;
        Intrinsics.checkNotNull(session);
        Context applicationContext = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Volley reaches this method only for successful responses, so cookies from those are
        // stored through processAuthCookies before the body becomes a String.
        AppUtils.processAuthCookies(session, response, applicationContext);
        return super.parseNetworkResponse(response);
    }
}
