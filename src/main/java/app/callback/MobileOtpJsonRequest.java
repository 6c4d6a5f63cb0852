/*
 * A POST JSON request for mobile verification. It sends params as the body, passes results to a
 * MobileVerificationListener and errors to an OtpErrorListener, and builds headers from the
 * activity's sessionStore.
 */
package app.callback;

import callback.OtpErrorListener;
import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.toolbox.JsonObjectRequest;
import lorvabex.activity.MobileVerificationActivity;

import java.util.Map;

import org.json.JSONObject;

public class MobileOtpJsonRequest extends JsonObjectRequest {

    private final MobileVerificationActivity activity;

    public MobileOtpJsonRequest(
            String url,
            JSONObject params,
            MobileVerificationActivity activity,
            MobileVerificationListener listener,
            OtpErrorListener errorListener
    ) {

        super(
                Method.POST,
                url,
                params,
                listener,
                errorListener
        );

        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {

        UserSession session = activity.sessionStore;

        // The check is enforced only when assertions are enabled, and sessionStore must be set
        // before the headers are read.
        assert session != null;
        // The activity itself is passed as the context here, whereas MobileOtpVerifyJsonRequest
        // passes the application context.
        return AppUtils.getRequestHeaders(
                activity,
                session
        );
    }
}
