/*
 * Sends a Volley JSON POST tied to the onboarding activity, so each request carries headers built
 * from the activity's session and each reply has its auth cookies processed before it is parsed.
 * The two constructors differ only in the listener type they accept; both pass method 1, which is
 * POST in Volley's Request.Method. getHeaders and parseNetworkResponse each read the activity's
 * session and throw if it is null, so the session must be set before the request is queued.
 */
package app.broker.ui;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import app.util.AppUtils;
import app.util.UserSession;
import app.callback.ResponseHandler;
import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity;
import kotlin.jvm.internal.Intrinsics;
import app.callbacks2.CallbackRouter;

import java.util.Map;

import org.json.JSONObject;

public final class BrokerBseJsonRequest extends JsonObjectRequest {
    /**
     * Supplies the session and the context; the request keeps a reference to the activity until
     * Volley drops the request.
     */
    public final BrokerBseOnBoardingActivity activity;

    public BrokerBseJsonRequest( String str, JSONObject jSONObject, BrokerBseOnBoardingActivity brokerBseOnBoardingActivity, ResponseHandler responseHandler, CallbackRouter callbackRouter) {
        super(1, str, jSONObject, responseHandler, callbackRouter);
        this.activity = brokerBseOnBoardingActivity;
    }

    /** The same request with any JSON reply listener (the bank step's BseBankAddResponseHandler). */
    public BrokerBseJsonRequest(String str, JSONObject jSONObject, BrokerBseOnBoardingActivity brokerBseOnBoardingActivity, Response.Listener<JSONObject> responseListener, CallbackRouter callbackRouter) {
        super(1, str, jSONObject, responseListener, callbackRouter);
        this.activity = brokerBseOnBoardingActivity;
    }


    /**
     * Headers are rebuilt from the current session each time Volley asks for them, not captured at
     * construction.
     */
    @Override
    public final Map<String, String> getHeaders() {
        BrokerBseOnBoardingActivity brokerBseOnBoardingActivity = this.activity;
        UserSession session = brokerBseOnBoardingActivity.session;
        Intrinsics.checkNotNull(session);
        return AppUtils.getRequestHeaders(brokerBseOnBoardingActivity, session);
    }

    @Override
    public final Response<JSONObject> parseNetworkResponse( NetworkResponse response) {
        UserSession session = this.activity.session;
        Intrinsics.checkNotNull(session);
        BrokerBseOnBoardingActivity brokerBseOnBoardingActivity = this.activity;
        Context applicationContext = brokerBseOnBoardingActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue( applicationContext, "getApplicationContext(...)");

        // Cookies are processed before the superclass parses the body, so the session is updated
        // even when that parse returns a parse error.
        AppUtils.processAuthCookies(session, response, applicationContext);
        return super.parseNetworkResponse(response);
    }
}
