/*
 * Volley POST for the PAN step that takes its headers and cookie handling from the
 * PanKycFragment's session. Results go to the AnimationCallback, and errors go to the
 * MultiCallback.
 */
package app.onboarding;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.Map;

import app.callbacks.MultiCallback;
import app.responses.AnimationCallback;
import app.util.AppUtils;

/** Verifies a PAN (POST with the session's headers) for the PAN step. */
public final class PanVerifyRequest extends JsonObjectRequest {
    public final PanKycFragment fragment;

    public PanVerifyRequest(String url, JSONObject body, PanKycFragment fragment, AnimationCallback listener, MultiCallback errorListener) {
        // Method 1 is Volley's POST.
        super(1, url, body, listener, errorListener);
        this.fragment = fragment;
    }

    private Context context() {
        // Taken afresh on each call, from the fragment's context at that moment.
        return fragment.requireContext().getApplicationContext();
    }

    @Override
    public Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(context(), fragment.session);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        // Cookies are stored before the default JSON parse, so a body that fails to parse still
        // updates the session.
        AppUtils.processAuthCookies(fragment.session, response, context());
        return super.parseNetworkResponse(response);
    }
}
