/*
 * A POST JSON request that verifies the mobile OTP. The params object is the body, results go to a
 * ResponseCallback and errors to a MobileVerificationListener. Headers come from the activity's
 * sessionStore, using the application context. Parsing is delegated unchanged to
 * JsonObjectRequest.
 */
package app.callback;

import app.response.ResponseCallback;
import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import lorvabex.activity.MobileVerificationActivity;

import java.util.Map;

import org.json.JSONObject;

public class MobileOtpVerifyJsonRequest extends JsonObjectRequest {

    private final MobileVerificationActivity activity;

    public MobileOtpVerifyJsonRequest(
            String url,
            JSONObject params,
            MobileVerificationActivity activity,
            ResponseCallback listener,MobileVerificationListener errorListener
    ) {

        super(
                Request.Method.POST,
                url,
                params,
                listener,
                errorListener
        );

        this.activity = activity;
    }

    // ---------------------------- Parse Response ----------------------------
    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {

        // Unlike TwoFactorOtpVerifyRequest, this reads no cookies from the response, so the
        // session is not updated from it.
        return super.parseNetworkResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() {

        UserSession session = activity.sessionStore;

        // The check is enforced only when assertions are enabled, and sessionStore must be set
        // before the request is sent.
        assert session != null;
        return AppUtils.getRequestHeaders(
                activity.getApplicationContext(),
                session
        );
    }

}
