package app.clientsearch;

import app.response.ListenerHandler;
import app.callbacks2.CallbackDispatcher;
import app.util.AppUtils;
import app.util.UserSession;

import java.util.Map;

public final class SecondaryHeadersRequest extends g3.k_2 {
    public final DashboardFragment owner;

    public SecondaryHeadersRequest(String str, DashboardFragment dashboardFragment, ListenerHandler listener, CallbackDispatcher callbackDispatcher) {
        super(0, str, listener, callbackDispatcher);
        this.owner = dashboardFragment;
    }

    @Override
    public final Map<String, String> r() {
        UserSession userSession = this.owner.userSession;
        // Uses requireAppContext for headers, not the stored host activity that
        // PrimaryHeadersRequest and TertiaryHeadersRequest use.
        return AppUtils.getRequestHeaders(this.owner.requireAppContext(), userSession);
    }

    @Override
    public final f3.q_2<String> x(f3.l_2 response) {
        DashboardFragment dashboardFragment = this.owner;
        UserSession userSession = dashboardFragment.userSession;
        // Auth cookies are processed with requireHostContext before the superclass handles the
        // response.
        AppUtils.processAuthCookies(userSession, response, dashboardFragment.requireHostContext());
        return super.x(response);
    }
}
