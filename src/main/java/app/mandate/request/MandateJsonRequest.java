/*
 * Sends a Volley JSON POST for the mandate form screen, attaching headers built from the
 * activity's user session and saving auth cookies from each response into that session. Both
 * overrides read activity.userSession, so it must be set before the request is queued.
 */
package app.mandate.request;

import android.content.Context;
import app.callbacks2.ResultCallback;
import app.response.ListenerHandler;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.client.fragments.mandate.MfuMandateFormActivity;
import java.util.Map;
import org.json.JSONObject;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import kotlin.jvm.internal.Intrinsics;

public final class MandateJsonRequest extends JsonObjectRequest {
    public final MfuMandateFormActivity activity;

    public MandateJsonRequest(String url, JSONObject requestBody, MfuMandateFormActivity activity, ResultCallback activityResultCallback, ListenerHandler requestCallback) {
        // Method 1 is POST; the result callback becomes the success listener and the request
        // callback the error listener.
        super(1, url, requestBody, activityResultCallback, requestCallback);
        this.activity = activity;
    }

    // Request headers built from the activity's session.
    @Override
    public final Map<String, String> getHeaders() {
        MfuMandateFormActivity mfuMandateFormActivity = this.activity;
        UserSession userSession = mfuMandateFormActivity.userSession;
        // Throws NullPointerException when the session is null, so the request fails before any
        // headers are sent.
        Intrinsics.checkNotNull(userSession);
        return AppUtils.getRequestHeaders(mfuMandateFormActivity, userSession);
    }

    // Stores the auth cookies of the response before it is parsed.
    @Override
    public final Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
        MfuMandateFormActivity mfuMandateFormActivity = this.activity;
        UserSession userSession = mfuMandateFormActivity.userSession;
        Intrinsics.checkNotNull(userSession);
        Context applicationContext = mfuMandateFormActivity.getApplicationContext();
        // Cookies are stored before parsing, so they are kept even when the body is not valid
        // JSON.
        AppUtils.processAuthCookies(userSession, networkResponse, applicationContext);
        return super.parseNetworkResponse(networkResponse);
    }
}
