/*
 * Sends a GET for HoldingsFragment and routes the string body to InvestmentTypesResponseListener
 * and failures to InitErrorListener. Headers are built from the fragment's context and session
 * whenever Volley requests them. Each raw response goes through the auth cookie step before its
 * body is decoded.
 */
package app.portfolio;

import java.util.Map;

import app.util.AppUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class HoldingsStringRequest extends StringRequest {
    public final HoldingsFragment fragment;

    public HoldingsStringRequest(HoldingsFragment holdingsFragment, String str, InvestmentTypesResponseListener investmentTypesResponseListener, InitErrorListener initErrorListener) {
        // Method 0 is Volley's GET.
        super(0, str, investmentTypesResponseListener, initErrorListener);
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
        // Cookies are handled from the raw response before StringRequest decodes the bytes into a
        // string.
        AppUtils.processAuthCookies(holdingsFragment.userSession, networkResponse, holdingsFragment.context);
        return super.parseNetworkResponse(networkResponse);
    }
}
