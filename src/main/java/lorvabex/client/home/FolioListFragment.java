package lorvabex.client.home;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import app.util.AppUtils;

/** GET of the popular funds (top schemes) for the client home (HomeFragment2). */
public final class FolioListFragment extends StringRequest {
    public final HomeFragment2 owner;

    public FolioListFragment(String url, HomeFragment2 owner, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.owner = owner;
    }

    @Override
    public Map<String, String> getHeaders() {
        return owner.getSession().isLoggedIn()
                ? AppUtils.getRequestHeaders(owner.requireActivity(), owner.getSession())
                : AppUtils.getHeadersWithoutAuth(owner.getSession());
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        if (owner.getSession().isLoggedIn()) {
            AppUtils.processAuthCookies(owner.getSession(), response, owner.requireActivity());
        }
        return super.parseNetworkResponse(response);
    }
}
