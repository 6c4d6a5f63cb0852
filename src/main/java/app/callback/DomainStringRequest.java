/*
 * A GET string request for the domain screen. Its headers come from AppUtils.getHeadersWithoutAuth
 * using the activity's session, its success goes to a RequestRetryPolicy and its errors go to
 * DomainErrorListener2.
 */
package app.callback;

import app.util.AppUtils;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import lorvabex.activity.DomainActivity;

import java.util.Map;

public class DomainStringRequest extends StringRequest {

    private final DomainActivity activity;

    public DomainStringRequest(
            DomainActivity activity,
            String url,
            RequestRetryPolicy listener,
            DomainErrorListener2 errorListener
    ) {

        // The GET method and the URL are fixed when the request is built, and only the headers are
        // computed later.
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
        // session changed after construction still affects them.
        return AppUtils.getHeadersWithoutAuth(activity.session);
    }
}
