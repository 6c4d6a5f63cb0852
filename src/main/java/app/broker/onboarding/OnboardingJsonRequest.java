/*
 * Sends a JSON POST (Volley method code 1) on behalf of the PAN step fragment, adding headers
 * built from the fragment's broker session. Each network response passes through
 * AppUtils.processAuthCookies before the standard JSON parsing, and results go to the listener and
 * error listener given to the constructor.
 */
package app.broker.onboarding;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import app.dispatch.ResponseDispatcher;
import app.response.ResponseCallback;

import app.util.AppUtils;
import app.util.UserSession;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class OnboardingJsonRequest extends JsonObjectRequest {
    public final NseStep1PanFragment owner;

    public OnboardingJsonRequest(String url, JSONObject body, NseStep1PanFragment nseStep1PanFragment, ResponseDispatcher responseDispatcher, ResponseCallback responseCallback) {
        super(1, url, body, responseDispatcher, responseCallback);
        this.owner = nseStep1PanFragment;
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is detached, and a null broker
     * session throws NullPointerException, so the request needs an attached fragment with a
     * session when headers are built and responses parsed.
     */
    @Override // com.android.volley.Request
    public final Map<String, String> getHeaders() {
        UserSession userSession = this.owner.broker;
        Intrinsics.checkNotNull(userSession);
        return AppUtils.getRequestHeaders(this.owner.requireActivity(), userSession);
    }

    @Override // com.android.volley.toolbox.JsonRequest, com.android.volley.Request
    public final Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
        UserSession userSession = this.owner.broker;
        Intrinsics.checkNotNull(userSession);
        AppUtils.processAuthCookies(userSession, networkResponse, this.owner.requireActivity());
        return super.parseNetworkResponse(networkResponse);
    }
}
