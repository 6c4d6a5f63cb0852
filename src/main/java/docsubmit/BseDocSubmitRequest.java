package docsubmit;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.Map;

import app.util.AppUtils;
import lorvabex.common.onboarding.DocSubmitActivity;

/**
 * Submits the BSE onboarding documents (POST BSE_DOC_SUBMIT, or its broker variant) with the
 * session headers; the auth cookies of the reply are stored.
 */
public final class BseDocSubmitRequest extends JsonObjectRequest {
    private final DocSubmitActivity host;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public BseDocSubmitRequest(String url, DocSubmitActivity host, JSONObject body, Response.Listener listener,
            Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, body, listener, errorListener);
        this.host = host;
    }

    @Override
    public Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(host.getApplicationContext(), host.session);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        AppUtils.processAuthCookies(host.session, response, host.getApplicationContext());
        return super.parseNetworkResponse(response);
    }
}
