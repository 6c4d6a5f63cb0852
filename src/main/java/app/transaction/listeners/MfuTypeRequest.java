package app.transaction.listeners;

import android.content.Context;

import app.response.DispatchingCallback;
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
 * The URL is read from objectRef.element once, at construction. The two DispatchingCallback arguments
 * come from different packages and are passed on in the order given.
 */
public final class MfuTypeRequest extends StringRequest {
    public final MfuTransactionActivity activity;

    public MfuTypeRequest(Ref.ObjectRef objectRef, MfuTransactionActivity mfuTransactionActivity, DispatchingCallback dispatchingCallback, app.mandate.request.DispatchingCallback dispatchingCallback2) {
        super(0, (String) objectRef.element, dispatchingCallback, dispatchingCallback2);
        this.activity = mfuTransactionActivity;
    }

    /** The same request for a caller that holds the URL itself rather than a reference to it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public MfuTypeRequest(String url, MfuTransactionActivity activity, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(0, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        UserSession userSession = this.activity.mSession;
        Intrinsics.checkNotNull(userSession);
        Context applicationContext = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        return AppUtils.getRequestHeaders(applicationContext, userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        return super.parseNetworkResponse(networkResponse);
    }
}
