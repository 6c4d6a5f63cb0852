/*
 * Builds a Volley JSON POST (method 1) whose URL comes from a Kotlin ObjectRef. Each request
 * carries headers built from the activity's session, and each response goes through the session's
 * cookie handling before the default JSON parsing. Parsed results go to the card list adapter and
 * errors go to the response dispatcher.
 */
package app.broker.onboarding;

import android.content.Context;

import app.dispatch.ResponseDispatcher;
import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.Map;

import org.json.JSONObject;

public final class BrokerJsonRequest extends JsonObjectRequest {
    public final BrokerNseOnBoardingActivity activity;

    public BrokerJsonRequest(ObjectRef<String> objectRef, JSONObject jsonObject, BrokerNseOnBoardingActivity brokerNseOnBoardingActivity, CardListAdapter cardListAdapter, ResponseDispatcher responseDispatcher) {
        // The URL is read from the ref once, here, so assigning objectRef.element later does not
        // change this request.
        super(1, (String) objectRef.element, jsonObject, cardListAdapter, responseDispatcher);
        this.activity = brokerNseOnBoardingActivity;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> requestHeaders = null;
        UserSession userSession = activity.userSession;
        // userSession must be set on the activity before Volley asks for headers; checkNotNull
        // throws a NullPointerException if it is not.
        Intrinsics.checkNotNull(userSession);
        requestHeaders = AppUtils.getRequestHeaders(activity, userSession);
        return requestHeaders;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        UserSession userSession = activity.userSession;
        Intrinsics.checkNotNull(userSession);
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Cookies are handled before the body is parsed, so the session is updated even when
        // parsing then yields an error response.
        AppUtils.processAuthCookies(userSession, response, applicationContext);
        // """Default implementation of the response parser."""
        return super.parseNetworkResponse(response);
    }
}
