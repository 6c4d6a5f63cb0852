package lorvabex.client.home;

import java.util.Map;

import g3.k_2;
import app.dispatch.ResponseDispatcher;
import app.util.AppUtils;
import app.util.UserSession;
import xd.r_2;

public final class FormRequest extends k_2 {
    public final ChartFragment schemeFormHolder;

    public FormRequest(r_2 objectRef, ChartFragment chartFragment, DashboardResponseListener dashboardResponseListener, ResponseDispatcher responseDispatcher) {
        // A non-String value in objectRef.n throws ClassCastException here. A null value passes
        // through as the URL.
        super(0, (String) objectRef.n, dashboardResponseListener, responseDispatcher);
        this.schemeFormHolder = chartFragment;
    }

    @Override
    public final Map<String, String> r() {
        // Only the session feeds the headers, through getHeadersWithoutAuth, unlike SchemeRequest
        // and PortfolioRequest.
        UserSession userSession = this.schemeFormHolder.session;
        return AppUtils.getHeadersWithoutAuth(userSession);
    }
}
