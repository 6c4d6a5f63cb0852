/*
 * Sends one POST of the KYC form's video-KYC JSON body through Volley. Each send takes its headers
 * from the form's session, and each reply has its auth cookies saved to that session before the
 * JSON is parsed. The listener and error listener get the parsed result as a plain
 * JsonObjectRequest would pass it.
 */
package kyc;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.Map;

import app.callbacks2.RequestCallback;
import app.util.AppUtils;
import lorvabex.common.checkkyc.DoKycForm;
import lorvabex.ui.callbacks.CallbackDispatcher;

/** Video KYC request of the KYC form: POSTs the JSON body with the session headers; the reply's cookies are stored before it is parsed. */
public final class VideoKycRequest extends JsonObjectRequest {
    public final DoKycForm activity;

    @SuppressWarnings("unchecked")
    public VideoKycRequest(String url, JSONObject body, DoKycForm activity, RequestCallback listener, CallbackDispatcher errorListener) {
        super(Request.Method.POST, url, body, (Response.Listener<JSONObject>) listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Headers are built on every send from the form's current session, so a session updated by
        // an earlier reply is used.
        return AppUtils.getRequestHeaders(activity, activity.session);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        // Cookies are saved first, so they are kept even when the body then fails to parse as JSON
        // and the request ends in an error.
        AppUtils.processAuthCookies(activity.session, response, activity.getApplicationContext());
        return super.parseNetworkResponse(response);
    }
}
