/*
 * A POST JSON request for the email-verification flow. The given JSONObject is the body, success
 * goes to a CallbackDispatcher, errors go to a ResponseDispatcher, and the headers are built from
 * the activity's session. Response parsing is left unchanged to JsonObjectRequest.
 */
package app.callback;

import app.callbacks2.CallbackDispatcher;
import app.dispatch.ResponseDispatcher;
import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import lorvabex.activity.EmailVerificationActivity;

import java.util.Map;

import org.json.JSONObject;

public class EmailVerifyJsonRequest extends JsonObjectRequest {

    private final EmailVerificationActivity activity;

    public EmailVerifyJsonRequest(String url,
                                  JSONObject jsonRequest,
                                  EmailVerificationActivity activity,
                                  CallbackDispatcher listener,ResponseDispatcher errorListener) {
        // The method is fixed to POST, and jsonRequest becomes the request body.
        super(Method.POST, url, jsonRequest, listener, errorListener);
        this.activity = activity;
    }


    // ---------------------------- Parse Response ----------------------------
    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {

        // This delegates unchanged, so the body must be valid JSON in the charset named by the
        // response headers, or Volley reports a parse error to the error listener.
        return super.parseNetworkResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() {

        UserSession session = activity.session;
        // The check runs only when assertions are enabled, and it records that the session must be
        // set before Volley asks for headers.
        assert session != null;
        return AppUtils.getRequestHeaders(
                activity.getApplicationContext(),
                session
        );
    }

}
