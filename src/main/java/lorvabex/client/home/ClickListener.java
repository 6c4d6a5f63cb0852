package lorvabex.client.home;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import app.util.AppUtils;

/** GET of the objective list for the client home (HomeFragment2), with the session's headers. */
public final class ClickListener extends StringRequest {
    public final HomeFragment2 owner;

    public ClickListener(String url, HomeFragment2 owner, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.owner = owner;
    }

    @Override
    public Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(owner.requireActivity(), owner.getSession());
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        AppUtils.processAuthCookies(owner.getSession(), response, owner.requireActivity());
        return super.parseNetworkResponse(response);
    }
}
