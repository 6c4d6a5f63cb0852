/*
 * A form-encoded POST that sends the activity's mobile number with no headers. Its
 * OtpErrorListener argument is registered as the success listener, and its OtpResponseListener
 * argument is registered as the error listener.
 */
package app.callback;

import callback.OtpResponseListener;
import callback.OtpErrorListener;
import com.android.volley.toolbox.StringRequest;
import lorvabex.activity.MobileVerificationActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MobileOtpStringRequest extends StringRequest {

    private final MobileVerificationActivity activity;

    public MobileOtpStringRequest(
            String url,
            MobileVerificationActivity activity,
            OtpErrorListener listener,
            OtpResponseListener errorListener
    ) {

        super(
                Method.POST,
                url,
                listener,
                errorListener
        );

        this.activity = activity;
    }

    /* HEADERS */
    @Override
    public Map<String, String> getHeaders() {

        // Returns an empty map, so no session-derived headers are sent, unlike the other OTP
        // requests.
        return Collections.emptyMap();
    }

    /* PARAMS */
    @Override
    public Map<String, String> getParams() {

        // Volley reads this when it builds the body, so the mobile value at send time is used, and
        // StringRequest encodes it as a form field.
        Map<String, String> params =
                new HashMap<>();

        params.put(
                "mobile",
                activity.mobile
        );

        return params;
    }
}
