/*
 * Sends the GET behind the valuation report on the filter screen, routing the reply to
 * PortfolioResponseListener and failures to PortfolioErrorListener. Headers are built from the
 * fragment's context field and session on each send. Each raw response goes through the auth
 * cookie step before StringRequest decodes the body.
 */
package app.portfolio;

import java.util.Map;

import app.util.AppUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class PortfolioRequest extends StringRequest {
    public final PortfolioFilterFragment fragment;

    public PortfolioRequest(PortfolioFilterFragment portfolioFilterFragment, String str, PortfolioResponseListener portfolioResponseListener, PortfolioErrorListener portfolioErrorListener) {
        // Method 0 is Volley's GET.
        super(0, str, portfolioResponseListener, portfolioErrorListener);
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
        // The cookie step uses getAppContext(), while getHeaders uses the context field.
        AppUtils.processAuthCookies(portfolioFilterFragment.userSession, networkResponse, portfolioFilterFragment.getAppContext());
        return super.parseNetworkResponse(networkResponse);
    }
}
