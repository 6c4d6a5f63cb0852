package app.transaction.listeners;

import android.content.Context;

import app.response.ResponseDispatcher;
import app.broker.ui.JsonListener;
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
 * The URL is read from objectRef.element once, when the request is constructed. Later changes to
 * objectRef don't affect this request.
 */
public final class MfuBankRequest extends StringRequest {
    public final MfuTransactionActivity activity;

    public MfuBankRequest(Ref.ObjectRef objectRef, MfuTransactionActivity mfuTransactionActivity, JsonListener jsonListener, ResponseDispatcher responseDispatcher) {
        super(0, (String) objectRef.element, jsonListener, responseDispatcher);
        this.activity = mfuTransactionActivity;
    }

    /** The same request for a caller that holds the URL itself rather than a reference to it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public MfuBankRequest(String url, MfuTransactionActivity activity, Response.Listener listener, ResponseDispatcher<String> errorListener) {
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
