/*
 * Builds a Volley GET (method 0) for SearchFundsActivity. It sends headers that
 * AppUtils.getRequestHeaders builds from the activity's mSession and application context. The
 * reply is decoded by StringRequest's default parsing without touching cookies.
 * PortfolioResponseHandler receives the body and CallbackDispatcher any error.
 */
package app.transaction.listeners;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import dispatchers.CallbackDispatcher;

import lorvabex.common.alltransactions.SearchFundsActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import portfolio.PortfolioResponseHandler;

import app.util.AppUtils;
import app.util.UserSession;

public final class SearchFundsRequest2
        extends StringRequest {
    public final SearchFundsActivity activity;

    @Override
    public final Map<String, String> getHeaders() {
        UserSession userSession = this.activity.mSession;
        if (userSession == null) {
            // Throws when mSession is unset, so headers are only built from an assigned session.
            Intrinsics.throwUninitializedPropertyAccessException("mSession");
            userSession = null;
        }

        Context context = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
        return AppUtils.getRequestHeaders(context, userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse response) {
        return super.parseNetworkResponse(response);
    }

    public SearchFundsRequest2(ObjectRef objectRef, SearchFundsActivity searchFundsActivity, PortfolioResponseHandler portfolioResponseHandler, CallbackDispatcher dispatcher) {
        // The URL is copied out of the reference now, and later writes to objectRef.element are
        // not seen by this request.
        super(0, (String) objectRef.element, portfolioResponseHandler, dispatcher);
        this.activity = searchFundsActivity;
    }
}
