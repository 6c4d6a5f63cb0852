/*
 * Sends the same session-header, cookie-processing POST as the other onboarding request, except
 * that the URL is read from a Kotlin Ref.ObjectRef. The element is cast to String once in the
 * constructor, so later changes to the ref do not affect a request that is already built. The
 * error listener is a ResponseCallback.
 */
package app.broker.ui;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import app.response.ResponseCallback;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.Map;

import org.json.JSONObject;

public final class BrokerBseUrlRequest extends JsonObjectRequest {
    public final BrokerBseOnBoardingActivity activity;

    /**
     * objectRef.element must hold a String; any other type fails this cast and the request is
     * never created.
     */
    public BrokerBseUrlRequest( Ref.ObjectRef objectRef, JSONObject jSONObject, BrokerBseOnBoardingActivity brokerBseOnBoardingActivity, Response.Listener<JSONObject> casUploadMappingSearch, ResponseCallback responseCallback) {
        super(1, (String) objectRef.element, jSONObject, casUploadMappingSearch, responseCallback);
        this.activity = brokerBseOnBoardingActivity;
    }


    @Override
    public final Map<String, String> getHeaders() {
        // Throws from checkNotNull if the activity's session is null when Volley builds the
        // headers.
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
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");

        // Uses the application context rather than the activity, and captures cookies from the raw
        // response before the JSON body is parsed.
        AppUtils.processAuthCookies(session, response, applicationContext);
        return super.parseNetworkResponse(response);
    }
}
