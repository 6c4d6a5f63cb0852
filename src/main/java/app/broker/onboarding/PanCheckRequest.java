package app.broker.onboarding;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.Map;

import app.network.ResponseDispatcher;
import app.response.ResponseCallback;
import app.util.AppUtils;

/**
 * POST of the PAN step's PAN status check ({"panNo": [pan], "selectedUser": ...}), sent with the
 * session headers; the session reads the reply's cookies before the JSON is parsed.
 */
public final class PanCheckRequest extends JsonObjectRequest {
    public final NseStep1PanFragment fragment;

    public PanCheckRequest(String url, JSONObject body, NseStep1PanFragment fragment, ResponseDispatcher listener,
            ResponseCallback<JSONObject> errorListener) {
        super(Method.POST, url, body, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(fragment.requireActivity(), fragment.broker);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        AppUtils.processAuthCookies(fragment.broker, response, fragment.requireActivity());
        return super.parseNetworkResponse(response);
    }
}
