/*
 * GET string request for ResetPasswordActivity whose headers come from
 * AppUtils.getHeadersWithoutAuth on the activity's session.
 */
package app.callback;

import com.android.volley.Request;
import lorvabex.activity.ResetPasswordActivity;

import java.util.Map;

import app.callbacks2.CallbackDispatcher;
import app.dispatch.ResponseDispatcher;
import app.util.AppUtils;
import app.util.UserSession;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordRequest extends com.android.volley.toolbox.StringRequest {
    public final ResetPasswordActivity activity;

    @Override
    public Map<String, String> getHeaders() {
        UserSession session = activity.session;
        // The activity's session must be set before Volley asks for headers; a null session throws
        // NullPointerException here.
        Intrinsics.checkNotNull(session);
        return AppUtils.getHeadersWithoutAuth(session);
    }

    public ResetPasswordRequest(String url, ResetPasswordActivity activity, CallbackDispatcher callbackDispatcher, ResponseDispatcher responseDispatcher) {
        // By StringRequest's argument order, callbackDispatcher receives the response and
        // responseDispatcher the error.
        super(Request.Method.GET, url, callbackDispatcher, responseDispatcher);
        this.activity = activity;
    }
}
