/*
 * Authenticated JSON POST for ManageFundPickActivity's favourite-fund changes. The JSONObject is
 * the body, FavFundResponseListener receives replies, and a CallbackDispatcher receives errors
 * unless setErrorListener installs a replacement. Headers come from the activity's session at send
 * time.
 */
package app.velvozo;

import android.content.Context;

import app.util.AppUtils;
import app.util.UserSession;

import com.android.volley.Request;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import com.android.volley.toolbox.JsonObjectRequest;

import lorvabex.common.velvozo.ManageFundPickActivity;
import lorvabex.ui.callbacks.CallbackDispatcher;

import java.util.Map;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ManageFundRequest extends JsonObjectRequest {

    public final ManageFundPickActivity activity;

    @Override
    public final Map<String, String> getHeaders() {
        // Volley reads headers when it sends the request, so the session must be set by then;
        // otherwise this throws UninitializedPropertyAccessException.
        UserSession userSession = this.activity.session;
        if (userSession == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSession");
            throw null;
        }
        Context applicationContext = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        return AppUtils.getRequestHeaders(applicationContext, userSession);
    }

    public ManageFundRequest(String url, JSONObject body, ManageFundPickActivity activity, FavFundResponseListener favFundResponseListener, CallbackDispatcher callbackDispatcher) {
        // The JSON object is sent as the body, and replies go to
        // FavFundResponseListener.
        super(Request.Method.POST, url, body, favFundResponseListener, callbackDispatcher);
        this.activity = activity;
    }

    @Override
    public final Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
        // JsonObjectRequest parses the reply as a JSON object. A parse failure becomes an error
        // that goes through deliverError below.
        return super.parseNetworkResponse(networkResponse);
    }

    /** The listener that receives this request's errors; set after construction it replaces the one given. */
    private com.android.volley.Response.ErrorListener replacedErrorListener;

    public void setErrorListener(com.android.volley.Response.ErrorListener errorListener) {
        this.replacedErrorListener = errorListener;
    }

    @Override
    public void deliverError(com.android.volley.VolleyError error) {
        // The replacement, when set, takes priority over the CallbackDispatcher passed to the
        // constructor.
        if (replacedErrorListener != null) {
            replacedErrorListener.onErrorResponse(error);
        } else {
            super.deliverError(error);
        }
    }
}
