package app.portfolio;

import java.util.Map;

import app.util.AppUtils;

import f3.NetworkResponse;
import f3.Response;
import g3.StringRequest;

/**
 * GET that fetches allowed investment types before onboarding. InvestmentTypesResponseListener
 * gets replies and InitErrorListener gets errors.
 */
public final class HoldingsStringRequest extends StringRequest {
    public final HoldingsFragment fragment;

    public HoldingsStringRequest(HoldingsFragment holdingsFragment, String str, InvestmentTypesResponseListener investmentTypesResponseListener, InitErrorListener initErrorListener) {
        super(0, str, investmentTypesResponseListener, initErrorListener);
        this.fragment = holdingsFragment;
    }

    @Override
    public final Map<String, String> r() {
        HoldingsFragment holdingsFragment = this.fragment;
        return AppUtils.getRequestHeaders(holdingsFragment.context, holdingsFragment.userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        HoldingsFragment holdingsFragment = this.fragment;
        // Cookies are stored in the session before parsing, so they are kept even if the
        // listener's JSON handling fails.
        AppUtils.processAuthCookies(holdingsFragment.userSession, networkResponse, holdingsFragment.context);
        return super.parseNetworkResponse(networkResponse);
    }
}
