/*
 * Builds a Volley GET (method 0) for SearchFundsActivity. Its headers come from
 * AppUtils.getRequestHeaders with the activity's mSession and application context. Unlike the Bse
 * requests, parseNetworkResponse here applies only the default string decoding and does no cookie
 * processing. AnimationCallback receives the decoded body and MultiCallback receives errors.
 */
package app.transaction.listeners;

import android.content.Context;

import animations.AnimationCallback;

import app.callbacks.MultiCallback;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import lorvabex.common.alltransactions.SearchFundsActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import app.util.AppUtils;
import app.util.UserSession;

public final class SearchFundsCallRequest
        extends StringRequest {
    public final SearchFundsActivity activity;

    @Override
    public final Map<String, String> getHeaders() {
        UserSession userSession = this.activity.mSession;
        if (userSession == null) {
            // An unset mSession throws here, so the request cannot send headers before the
            // activity assigns its session.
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

    public SearchFundsCallRequest(ObjectRef objectRef, SearchFundsActivity searchFundsActivity, AnimationCallback animationCallback, MultiCallback navigationCallback) {
        // objectRef.element is read once at construction, which fixes the URL for this request.
        super(0, (String) objectRef.element, animationCallback, navigationCallback);
        this.activity = searchFundsActivity;
    }
}
