/*
 * Sends a Volley request with method 0 (GET) for a BseTransactionActivity. It attaches headers
 * built by AppUtils from the activity's mSession and application context. On the reply, it passes
 * the response to AppUtils.processAuthCookies before the default string decoding.
 * BseResponseHandler receives the decoded body and BseLoaderDismissListener receives errors, and
 * both are handed unchanged to StringRequest. mSession must be assigned before Volley calls either
 * override, or the call throws.
 */
package app.transaction.listeners;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import lorvabex.common.alltransactions.BseTransactionActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import app.util.AppUtils;
import app.util.UserSession;

public final class BseTransactionRequest
        extends StringRequest {
    /**
     * Consulted on every header and parse call, not copied, so a session set later on the activity
     * is still used.
     */
    public final BseTransactionActivity activity;

    @Override
    public final Map<String, String> getHeaders() {
        UserSession userSession = this.activity.mSession;
        if (userSession == null) {
            // Throws when mSession was never assigned, so no header map is built without a
            // session.
            Intrinsics.throwUninitializedPropertyAccessException("mSession");
            userSession = null;
        }

        Context context = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
        return AppUtils.getRequestHeaders(context, userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse response) {
        UserSession userSession = this.activity.mSession;
        if (userSession == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSession");
            userSession = null;
        }

        Context context = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
        // Cookie processing happens before super decodes the body, so the session is updated
        // before the success listener sees the reply.
        AppUtils.processAuthCookies(userSession, response, context);
        return super.parseNetworkResponse(response);
    }

    public BseTransactionRequest(ObjectRef objectRef, BseTransactionActivity bseTransactionActivity, BseResponseHandler bseResponseHandler, BseLoaderDismissListener bseLoaderDismissListener) {
        // objectRef.element is copied into the request now, so later writes to the reference are
        // not seen.
        super(0, (String) objectRef.element, bseResponseHandler, bseLoaderDismissListener);
        this.activity = bseTransactionActivity;
    }

    /** The same request for a caller that holds the URL itself rather than a reference to it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public BseTransactionRequest(String url, BseTransactionActivity activity, Response.Listener listener, Response.ErrorListener errorListener) {
        super(0, url, listener, errorListener);
        this.activity = activity;
    }
}
