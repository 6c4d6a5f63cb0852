package app.broker.onboarding;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.Map;

import app.util.AppUtils;

/**
 * POST of the tax step's details, sent with the session headers; the session reads the reply's
 * cookies before the JSON is parsed.
 */
public final class TaxSaveRequest extends JsonObjectRequest {
    public final FilterFragment fragment;

    public TaxSaveRequest(String url, JSONObject body, FilterFragment fragment, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        super(Method.POST, url, body, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(fragment.getHostContext(), fragment.userSession);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        AppUtils.processAuthCookies(fragment.userSession, response, fragment.getHostContext());
        return super.parseNetworkResponse(response);
    }
}
