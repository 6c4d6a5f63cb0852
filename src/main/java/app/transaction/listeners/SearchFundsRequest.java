/*
 * Volley GET request for the fund search screen. Its headers are built from the activity's session
 * each time they are requested, and response parsing is left to StringRequest.
 */
package app.transaction.listeners;

import android.content.Context;

import lorvabex.client.home.CallbackDispatcher;
import lorvabex.common.alltransactions.SearchFundsActivity;

import app.mandate.request.DispatchingCallback;
import app.util.AppUtils;
import app.util.UserSession;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import com.android.volley.toolbox.StringRequest;

/**
 * GET request of the fund search screen that sends the session's headers.
 */
public final class SearchFundsRequest extends StringRequest {
    public final SearchFundsActivity activity;

    /**
     * Method 0 is Volley's GET. The URL is read from objectRef.element once here, so later changes
     * to the reference do not affect this request. Successes go to callbackDispatcher and errors
     * to dispatchingCallback.
     */
    public SearchFundsRequest(ObjectRef objectRef, SearchFundsActivity searchFundsActivity, CallbackDispatcher callbackDispatcher, DispatchingCallback dispatchingCallback) {
        super(0, (String) objectRef.element, callbackDispatcher, dispatchingCallback);
        this.activity = searchFundsActivity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        SearchFundsActivity searchFundsActivity = this.activity;
        UserSession userSession = searchFundsActivity.mSession;
        if (userSession == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSession");
            throw null;
        }
        Context applicationContext = searchFundsActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        return AppUtils.getRequestHeaders(applicationContext, userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        // Parsing goes straight to StringRequest with nothing added.
        return super.parseNetworkResponse(networkResponse);
    }
}
