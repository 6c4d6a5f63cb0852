package app.broker.ui;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.Map;

import app.util.AppUtils;

/**
 * POST of the BSE first step's PAN check, sent with the session headers; the session reads the
 * reply's cookies before the JSON is parsed.
 */
public final class PanVerifyRequest extends JsonObjectRequest {
    public final PersonalDetailsFragment fragment;

    public PanVerifyRequest(String url, JSONObject body, PersonalDetailsFragment fragment,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, body, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(fragment.requireContext(), fragment.session);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        AppUtils.processAuthCookies(fragment.session, response, fragment.requireContext());
        return super.parseNetworkResponse(response);
    }
}
