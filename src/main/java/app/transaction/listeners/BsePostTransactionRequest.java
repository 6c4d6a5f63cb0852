/*
 * Builds a Volley string request with method 0, which Volley defines as GET, and takes its headers
 * and cookie handling from the session held by a BseTransactionActivity. Volley calls getHeaders
 * before sending and parseNetworkResponse on the reply. Both read the activity's mSession and
 * application context, so the activity must assign mSession before the request is queued. The two
 * listeners passed to a constructor go straight to StringRequest as the success and error
 * listeners.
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

import app.response.ResponseDispatcher;

import app.util.AppUtils;
import app.util.UserSession;

public final class BsePostTransactionRequest
        extends StringRequest {
    /**
     * Read again on every header and parse call, so each call uses whatever session the activity
     * holds at that moment.
     */
    public final BseTransactionActivity activity;

    @Override
    public final Map<String, String> getHeaders() {
        UserSession userSession = this.activity.mSession;
        // throwUninitializedPropertyAccessException throws when mSession is unset, so headers are
        // only built from an assigned session.
        if (userSession == null) {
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
        // Auth cookies from the reply are handed to the session first, and only then is the body
        // decoded as a string.
        AppUtils.processAuthCookies(userSession, response, context);
        return super.parseNetworkResponse(response);
    }

    public BsePostTransactionRequest(ObjectRef objectRef, BseTransactionActivity bseTransactionActivity, ResponseDispatcher responseDispatcher, BseResultCallback resultCallback) {
        // The URL is read from the reference once, here, so a later change to objectRef.element
        // does not retarget this request.
        super(0, (String) objectRef.element, responseDispatcher, resultCallback);
        this.activity = bseTransactionActivity;
    }

    /** The same request for a caller that holds the URL itself rather than a reference to it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public BsePostTransactionRequest(String url, BseTransactionActivity activity, Response.Listener<String> listener, BseResultCallback<Object> errorListener) {
        super(0, url, listener, errorListener);
        this.activity = activity;
    }
}
