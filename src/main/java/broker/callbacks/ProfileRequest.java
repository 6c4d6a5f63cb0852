package broker.callbacks;

import app.util.AppUtils;
import lorvabex.broker.activity.BrokerActivity;

import java.util.Map;

/**
 * String request sent with method 0, which Volley defines as GET, carrying headers from
 * AppUtils.getHeadersWithoutAuth; its body goes to ProfileResponseListener and its failures go to
 * IgnoreErrorListener.
 */
public final class ProfileRequest extends com.android.volley.toolbox.StringRequest {

    public final BrokerActivity activity;

    public ProfileRequest(
            BrokerActivity activity,
            String url,
            ProfileResponseListener success,
            IgnoreErrorListener error) {

        super(
                0,
                url,
                success,
                error
        );

        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {

        return AppUtils.getHeadersWithoutAuth(
                activity.appPreferences
        );
    }
}
