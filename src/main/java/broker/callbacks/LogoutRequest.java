package broker.callbacks;

import com.android.volley.Request;
import app.util.AppUtils;
import lorvabex.broker.activity.BrokerActivity;

import java.util.Map;

/**
 * GET string request for logout whose headers come from AppUtils.getFcmRequestHeaders over the
 * activity's preferences; Volley calls getHeaders when it sends the request, so the headers
 * reflect the preferences at that moment.
 */
public final class LogoutRequest extends com.android.volley.toolbox.StringRequest {
    public final BrokerActivity activity;

    public LogoutRequest(BrokerActivity activity,
                         String url,
                         LogoutSuccessListener success,
                         LogoutErrorListener error) {
        super(Request.Method.GET, url, success, error);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return AppUtils.getFcmRequestHeaders(activity.appPreferences);
    }
}
