/*
 * A GET string request for the splash config. Its headers come from AppUtils.getHeadersWithoutAuth
 * with the activity's session, its success goes to SplashConfigResponseListener and its errors go
 * to SplashErrorListener.
 */
package app.callback;

import app.util.AppUtils;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import lorvabex.activity.SplashActivity;

import java.util.Map;

public class SplashStringRequest extends StringRequest {

    private final SplashActivity activity;

    public SplashStringRequest(
            SplashActivity activity,
            String url,
            SplashConfigResponseListener listener,
            SplashErrorListener errorListener
    ) {

        super(
                Request.Method.GET,
                url,
                listener,
                errorListener
        );

        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {

        // The headers are rebuilt from activity.session each time Volley asks for them, so a
        // change made to the session before sending is reflected.
        return AppUtils.getHeadersWithoutAuth(activity.session);
    }
}
