package app.broker.ui;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.Map;

import app.callback2.RouterListener;
import app.util.AppUtils;
import app.util.UserSession;

/**
 * GET of the state list of the BSE personal step, sent with the session headers. The reply fills
 * the step's state spinner (RouterListener 8 does that) before the caller's listener gets it.
 */
public final class StateListRequest extends JsonObjectRequest {
    public final BseStep2PersonalInfoFragment fragment;

    public StateListRequest(String url, BseStep2PersonalInfoFragment fragment, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        super(Method.GET, url, null, listener, errorListener);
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

    @Override
    protected void deliverResponse(JSONObject response) {
        if (fragment.isAdded()) {
            new RouterListener<String>(8, fragment).onResponse(response.toString());
        }
        super.deliverResponse(response);
    }
}
