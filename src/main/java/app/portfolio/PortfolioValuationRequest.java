/*
 * Sends a GET for the portfolio filter fragment, with DispatchingCallback as its response listener
 * and PortfolioCallbackDispatcher as its error listener. Headers are rebuilt from the fragment's
 * context and session each time Volley asks for them. Each raw response passes through the auth
 * cookie step before its body is decoded.
 */
package app.portfolio;

import java.util.Map;

import app.mandate.request.DispatchingCallback;
import app.util.AppUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class PortfolioValuationRequest extends StringRequest {
    public final PortfolioFilterFragment fragment;

    public PortfolioValuationRequest(PortfolioFilterFragment portfolioFilterFragment, String str, DispatchingCallback dispatchingCallback, PortfolioCallbackDispatcher callbackDispatcher) {
        // Method 0 is Volley's GET.
        super(0, str, dispatchingCallback, callbackDispatcher);
        this.fragment = portfolioFilterFragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        PortfolioFilterFragment portfolioFilterFragment = this.fragment;
        return AppUtils.getRequestHeaders(portfolioFilterFragment.context, portfolioFilterFragment.userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        PortfolioFilterFragment portfolioFilterFragment = this.fragment;
        // Cookies are handled from the raw response before StringRequest decodes the bytes into a
        // string.
        AppUtils.processAuthCookies(portfolioFilterFragment.userSession, networkResponse, portfolioFilterFragment.context);
        return super.parseNetworkResponse(networkResponse);
    }
}
