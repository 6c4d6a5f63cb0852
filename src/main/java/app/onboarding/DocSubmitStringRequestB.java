/*
 * The URL is taken from the Ref.ObjectRef once at construction, and method 0 selects GET.
 * getHeaders and parseNetworkResponse both depend on the owning DocSubmitActivity's session and
 * application context. A null session makes either call throw NullPointerException when Volley
 * reaches it.
 */
package app.onboarding;

import android.content.Context;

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
public final class DocSubmitStringRequestB extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        UserSession session = this.activity.session;
        Intrinsics.checkNotNull(session);
        Context applicationContext = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        return AppUtils.getRequestHeaders(applicationContext, session);
    }

    public final DocSubmitActivity activity;

    public DocSubmitStringRequestB(Ref.ObjectRef objectRef, DocSubmitActivity docSubmitActivity, DocSubmitResponseListener docSubmitResponseListener, DocSubmitErrorListener docSubmitErrorListener) {
        // DocSubmitResponseListener receives the String body and DocSubmitErrorListener the
        // errors, by their places in StringRequest's constructor; the URL element is read only
        // now.
        super(0, (String) objectRef.element, docSubmitResponseListener, docSubmitErrorListener);
        this.activity = docSubmitActivity;
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse response) {
        UserSession session = this.activity.session;
        Intrinsics.checkNotNull(session);
        Context applicationContext = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Only responses Volley treats as successful reach this method, so their cookies are
        // processed before the default String parsing.
        AppUtils.processAuthCookies(session, response, applicationContext);
        return super.parseNetworkResponse(response);
    }
}
