/*
 * Sends a JSON POST through Volley for the BSE onboarding activity and ties it to that activity's
 * user session. Volley calls getHeaders when it sends the request, and parseNetworkResponse before
 * the JSON listener runs. Both read the activity's session at that moment, not when the request is
 * built.
 */
package app.broker.ui;

import android.content.Context;

import app.callback.ApiRequestBuilder;
import app.callback2.RouterListener;
import app.util.AppUtils;
import app.util.UserSession;

import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.json.JSONObject;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

public final class BrokerBseRequest extends JsonObjectRequest {

    public final BrokerBseOnBoardingActivity activity;

    /**
     * Reads url.element once, here, so any later change to the Ref does not alter the URL of this
     * request.
     */
    public BrokerBseRequest(Ref.ObjectRef url, JSONObject jsonRequest, BrokerBseOnBoardingActivity activity, ApiRequestBuilder listener, RouterListener errorListener) {
        // Method 1 is Volley's POST. The API listener and router listener are handed straight to
        // the parent request.
        super(1, (String) url.element, jsonRequest, (Response.Listener) listener, errorListener);
        this.activity = activity;
    }

    /** The same POST with the URL given directly, as the BSE host's nominee save builds it. */
    public BrokerBseRequest(String url, JSONObject jsonRequest, BrokerBseOnBoardingActivity activity, ApiRequestBuilder listener, RouterListener<JSONObject> errorListener) {
        super(1, url, jsonRequest, (Response.Listener) listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A null session throws NullPointerException at send time, before any header is built.
        UserSession userSession = this.activity.session;
        Intrinsics.checkNotNull(userSession);
        return AppUtils.getRequestHeaders(this.activity, userSession);
    }

    @Override
    public final Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        UserSession userSession = this.activity.session;
        Intrinsics.checkNotNull(userSession);
        // The application context is passed rather than the activity, so cookie handling does not
        // depend on the activity instance being alive.
        Context applicationContext = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Every response passes through processAuthCookies before super.parseNetworkResponse builds the result.
        AppUtils.processAuthCookies(userSession, response, applicationContext);
        return super.parseNetworkResponse(response);
    }
}
