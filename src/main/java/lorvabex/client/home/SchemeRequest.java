package lorvabex.client.home;

import java.util.Map;

import g3.k_2;
import f3.l_2;
import f3.q_2;
import app.dispatch.ResponseDispatcher;
import app.response.ResponseCallback;
import app.util.AppUtils;

public final class SchemeRequest extends k_2 {
    public final DashboardFragment dashboardFragment;

    @Override
    public final q_2<String> x(l_2 response) {
        // Auth cookies are processed before delegating to super.x, so the session is updated
        // before the parsed result is returned.
        AppUtils.processAuthCookies(dashboardFragment.session, response, dashboardFragment.hostActivity);
        return super.x(response);
    }

    @Override
    public final Map<String, String> r() {
        // Headers are read from the fragment each time r() is called, so they reflect its current
        // session and host activity.
        return AppUtils.getRequestHeaders(dashboardFragment.hostActivity, dashboardFragment.session);
    }

    public SchemeRequest(DashboardFragment dashboardFragment, String str, ResponseDispatcher responseDispatcher, ResponseCallback responseCallback) {
        super(0, str, responseDispatcher, responseCallback);
        this.dashboardFragment = dashboardFragment;
    }
}
