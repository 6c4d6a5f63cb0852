package app.portfolio;

import java.util.Map;

import app.mandate.request.DispatchingCallback;
import app.util.AppUtils;

import f3.NetworkResponse;
import f3.Response;
import g3.StringRequest;

/**
 * GET request with session headers. The dispatching callback gets replies and the callback
 * dispatcher gets errors.
 */
public final class PortfolioValuationRequest extends StringRequest {
    public final PortfolioFilterFragment fragment;

    public PortfolioValuationRequest(PortfolioFilterFragment portfolioFilterFragment, String str, DispatchingCallback dispatchingCallback, PortfolioCallbackDispatcher callbackDispatcher) {
        super(0, str, dispatchingCallback, callbackDispatcher);
        this.fragment = portfolioFilterFragment;
    }

    @Override
    public final Map<String, String> r() {
        PortfolioFilterFragment portfolioFilterFragment = this.fragment;
        return AppUtils.getRequestHeaders(portfolioFilterFragment.context, portfolioFilterFragment.userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        PortfolioFilterFragment portfolioFilterFragment = this.fragment;
        // Cookies reach the session before the body is parsed, so the session stays current even
        // if a callback throws.
        AppUtils.processAuthCookies(portfolioFilterFragment.userSession, networkResponse, portfolioFilterFragment.context);
        return super.parseNetworkResponse(networkResponse);
    }
}
