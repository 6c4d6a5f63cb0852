package app.broker.ui;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.Map;

import app.util.AppUtils;
import app.util.UserSession;

/**
 * POST of the BSE personal step's joint-holder PAN check ({"panNo": [pan], "selectedUser": ...}),
 * sent with the session headers; the session reads the reply's cookies before the JSON is parsed.
 */
public final class PanCheckRequest extends JsonObjectRequest {
    public final BseStep2PersonalInfoFragment fragment;

    public PanCheckRequest(String url, JSONObject body, BseStep2PersonalInfoFragment fragment,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, body, listener, errorListener);
        this.fragment = fragment;
    }

    private UserSession session() {
        return UserSession.getInstance(fragment.requireContext());
    }

    @Override
    public Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(fragment.requireContext(), session());
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        AppUtils.processAuthCookies(session(), response, fragment.requireContext());
        return super.parseNetworkResponse(response);
    }
}
