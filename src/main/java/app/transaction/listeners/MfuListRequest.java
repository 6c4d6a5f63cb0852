/*
 * Sends a GET request for MfuTransactionActivity and attaches headers from
 * AppUtils.getRequestHeaders, which are built from the activity's session and application context
 * each time Volley asks for them. The body is returned as a string by StringRequest's own parsing.
 */
package app.transaction.listeners;

import android.content.Context;

import app.util.AppUtils;
import app.util.UserSession;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;

import lorvabex.common.alltransactions.MfuTransactionActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * The URL is read from objectRef.element once, at construction. Responses go to
 * MfuTransactionResponseHandler and failures to MfuErrorHandler.
 */
public final class MfuListRequest extends StringRequest {
    /**
     * Kept so that getHeaders can read the current session and context when Volley asks for
     * headers, not when the request is created.
     */
    public final MfuTransactionActivity activity;

    /**
     * objectRef.element must hold a String. Any other type fails the cast with a
     * ClassCastException during construction.
     */
    public MfuListRequest(Ref.ObjectRef objectRef, MfuTransactionActivity mfuTransactionActivity, MfuTransactionResponseHandler mfuTransactionResponseHandler, MfuErrorHandler mfuErrorHandler) {
        super(0, (String) objectRef.element, mfuTransactionResponseHandler, mfuErrorHandler);
        this.activity = mfuTransactionActivity;
    }

    /** The same request for a caller that holds the URL itself rather than a reference to it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public MfuListRequest(String url, MfuTransactionActivity activity, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // Method 0 is Volley's GET. Volley owns and calls the listener and errorListener once the
        // request is queued.
        super(0, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // mSession must be set by the time Volley asks for headers. Otherwise checkNotNull throws
        // and no headers are produced.
        UserSession userSession = this.activity.mSession;
        Intrinsics.checkNotNull(userSession);
        Context applicationContext = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        return AppUtils.getRequestHeaders(applicationContext, userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        // Only delegates, so the body is decoded exactly as StringRequest decodes it.
        return super.parseNetworkResponse(networkResponse);
    }
}
