/*
 * Fetches a text reply with an HTTP GET (Volley method 0) for the BSE mandate form. Its URL is
 * read from a shared Kotlin reference cell, and the form's session supplies the headers and takes
 * the returned cookies. getHeaders and parseNetworkResponse both require the activity's session to
 * be non-null.
 */
package app.mandate.request;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import lorvabex.client.fragments.mandate.BseMandateFormActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.util.AppUtils;
import app.util.UserSession;

public final class BseMandateRequest extends StringRequest {
    public final BseMandateFormActivity activity;

    /**
     * The URL is read from objectRef.element once, here, so changing the cell later does not move
     * this request, and an element that is not a String fails the cast.
     */
    public BseMandateRequest(Ref.ObjectRef objectRef, BseMandateFormActivity bseMandateFormActivity, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(0, (String) objectRef.element, listener, errorListener);
        this.activity = bseMandateFormActivity;
    }

    /**
     * Builds headers through AppUtils from the activity and its session, throwing a
     * NullPointerException first if the session is null.
     */
    @Override
    public Map<String, String> getHeaders() {
        UserSession session = this.activity.session;
        Intrinsics.checkNotNull(session);
        return AppUtils.getRequestHeaders(this.activity, session);
    }

    /**
     * Hands the reply to processAuthCookies with the application context before the StringRequest
     * superclass decodes the body, so cookies are handled for every reply that reaches parsing.
     */
    @Override
    public Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        UserSession session = this.activity.session;
        Intrinsics.checkNotNull(session);
        Context applicationContext = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        AppUtils.processAuthCookies(session, networkResponse, applicationContext);
        return super.parseNetworkResponse(networkResponse);
    }
}
