package request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import app.util.AppUtils;
import lorvabex.client.fragments.mandate.BseMandateFormActivity;

/** GET of the BSE mandate form's bank list, with the session's headers and cookies. */
public final class UrlRequest extends StringRequest {
    public final BseMandateFormActivity activity;

    public UrlRequest(String url, BseMandateFormActivity activity, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(0, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(activity.getApplicationContext(), activity.userSession);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        AppUtils.processAuthCookies(activity.userSession, response, activity.getApplicationContext());
        return super.parseNetworkResponse(response);
    }
}
