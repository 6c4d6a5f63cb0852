package app.callbacks;

import java.util.Map;
import java.util.Objects;

import app.util.AppUtils;

public final class AuthenticatedRequest extends g3.k_2 {
    public final AdditionalStpFragment host;

    public AuthenticatedRequest(xd.r_2 urlRef, AdditionalStpFragment host, InvestmentResponseListener listener, ErrorResponseListener errorListener) {
        super(0, (String) urlRef.n, listener, errorListener);
        this.host = host;
    }

    @Override
    public final Map<String, String> r() {
        return AppUtils.getRequestHeaders(Objects.requireNonNull(host.hostActivity), Objects.requireNonNull(host.investor));
    }

    @Override
    public final f3.q_2<String> x(f3.l_2 response) {
        // Cookies are processed before super.x handles the response.
        AppUtils.processAuthCookies(Objects.requireNonNull(host.investor), response, Objects.requireNonNull(host.hostActivity));
        return super.x(response);
    }
}
