package app.clientsearch;

import app.routing.ResponseDispatcher;
import app.callback2.RouterListener;
import app.util.AppUtils;
import app.util.UserSession;

import java.util.Map;

public final class PrimaryHeadersRequest extends g3.k_2 {
    public final DashboardFragment owner;

    public PrimaryHeadersRequest(xd.r_2 objectRef, DashboardFragment dashboardFragment, RouterListener listener, ResponseDispatcher responseDispatcher) {
        // The URL comes from objectRef.n, which must hold a String or the cast throws.
        super(0, (String) objectRef.n, listener, responseDispatcher);
        this.owner = dashboardFragment;
    }

    @Override
    public final Map<String, String> r() {
        UserSession userSession = this.owner.userSession;
        android.app.Activity activity = this.owner.hostActivity;
        // Headers are built from the stored host activity and the fragment's session.
        return AppUtils.getRequestHeaders(activity, userSession);
    }

    @Override
    public final f3.q_2<String> x(f3.l_2 response) {
        DashboardFragment dashboardFragment = this.owner;
        UserSession userSession = dashboardFragment.userSession;
        android.app.Activity activity = dashboardFragment.hostActivity;
        // Auth cookies are processed before the response is passed to the superclass.
        AppUtils.processAuthCookies(userSession, response, activity);
        return super.x(response);
    }
}
