/*
 * A form POST that submits the two-factor OTP. Headers come from the activity's session. The body
 * carries the selected user, the activity's token, the typed OTP and rememberMe set to true. Auth
 * cookies from the response are stored in the session before normal string parsing. Results go to
 * TwoFactorOtpVerifyListener and errors to TwoFactorOtpVerifyErrorListener.
 */
package app.callback;

import app.session.SessionHelper;
import app.util.AppUtils;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import lorvabex.activity.TwoFactorOTPVerifyActivity;

import java.util.HashMap;
import java.util.Map;

public class TwoFactorOtpVerifyRequest extends StringRequest {
    private final TwoFactorOTPVerifyActivity activity;
    public TwoFactorOtpVerifyRequest(TwoFactorOTPVerifyActivity activity, String url,
                                     TwoFactorOtpVerifyListener listener, TwoFactorOtpVerifyErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.activity = activity;
    }
    @Override
    public Map<String, String> getHeaders() {
        // The headers are built from the session when Volley asks for them, which happens after
        // construction.
        return AppUtils.getRequestHeaders(
                activity.getApplicationContext(),
                activity.session
        );
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The selected user is sent as the text returned by its toString.
        params.put(
                "selectedUser",
                SessionHelper.getSelectedUser(activity.session).toString()
        );

        params.put("token", activity.token);
        // The input field is read when Volley builds the body, so the OTP text present at send
        // time is the one sent.
        params.put("otp", activity.otpInput.getText().toString());
        // String.valueOf(true) sends the literal text "true".
        params.put("rememberMe", String.valueOf(true));

        return params;
    }

    // -----------------------------------
    // PARSE NETWORK RESPONSE
    // -----------------------------------
    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {

        // Runs on Volley's network thread before delivery, so the cookies are saved to the session
        // before the success listener receives the response.
        AppUtils.processAuthCookies(
                activity.session,
                response,
                activity.getApplicationContext()
        );

        return super.parseNetworkResponse(response);
    }
}
