package app.transaction.listeners;

import android.content.Context;

import app.util.AppUtils;
import app.util.UserSession;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;

import lorvabex.common.alltransactions.NseTransactionActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * The URL is read from objectRef.element once, when the request is constructed. Later changes to
 * objectRef don't affect this request.
 */
public final class NseTypeRequest extends StringRequest {
    public final NseTransactionActivity activity;

    public NseTypeRequest(Ref.ObjectRef objectRef, NseTransactionActivity nseTransactionActivity, TransactionResponseListener transactionResponseListener, NseActivityResultHandler nseActivityResultHandler) {
        super(0, (String) objectRef.element, transactionResponseListener, nseActivityResultHandler);
        this.activity = nseTransactionActivity;
    }

    /** The same request for a caller that holds the URL itself rather than a reference to it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public NseTypeRequest(String url, NseTransactionActivity activity, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(0, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        UserSession userSession = this.activity.userSession;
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
