/*
 * Sends a GET for the holdings list and routes the string body to HoldingsResponseListener and
 * failures to HoldingsErrorListener. Headers are rebuilt from the fragment's context and session
 * each time Volley asks for them. Each raw response passes through the auth cookie step before
 * StringRequest decodes the body.
 */
package app.portfolio;

import java.util.Map;

import app.util.AppUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class HoldingsRequest extends StringRequest {
    public final HoldingsFragment fragment;

    public HoldingsRequest(HoldingsFragment holdingsFragment, String str, HoldingsResponseListener holdingsResponseListener, HoldingsErrorListener holdingsErrorListener) {
        // Method 0 is Volley's GET.
        super(0, str, holdingsResponseListener, holdingsErrorListener);
        this.fragment = holdingsFragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HoldingsFragment holdingsFragment = this.fragment;
        return AppUtils.getRequestHeaders(holdingsFragment.context, holdingsFragment.userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        HoldingsFragment holdingsFragment = this.fragment;
        // Cookies are read from the raw response before StringRequest turns its bytes into the
        // body string.
        AppUtils.processAuthCookies(holdingsFragment.userSession, networkResponse, holdingsFragment.context);
        return super.parseNetworkResponse(networkResponse);
    }
}
