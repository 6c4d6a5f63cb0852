package app.dialog;

import android.content.Context;

import app.callback2.RouterListener;
import app.callbacks2.CallbackRouter;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.client.activity.WatchListActivity;
import java.util.Map;

/**
 * The URL is the String taken from objectRef. Headers and cookies both depend on the activity's
 * appSession.
 */
public final class WatchListStringRequest extends g3.k_2 {
    public final WatchListActivity activity;

    public WatchListStringRequest(xd.r_2 objectRef, WatchListActivity activity, CallbackRouter callbackRouter, RouterListener routerListener) {
        super(0, (String) objectRef.n, callbackRouter, routerListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> r() {
        // Without an appSession no headers are built, and the method ends by throwing.
        UserSession userSession = this.activity.appSession;
        if (userSession != null) {
            return AppUtils.getRequestHeaders(this.activity, userSession);
        }
        xd.j_2.k("appSession");
        throw null;
    }

    @Override
    public final f3.q_2<String> x(f3.l_2 networkResponse) {
        // Cookies are stored only when appSession exists. Otherwise the method throws before
        // parsing.
        UserSession userSession = this.activity.appSession;
        if (userSession != null) {
            Context applicationContext = this.activity.getApplicationContext();
            xd.j_2.e(applicationContext, "getApplicationContext(...)");
            AppUtils.processAuthCookies(userSession, networkResponse, applicationContext);
            return super.x(networkResponse);
        }
        xd.j_2.k("appSession");
        throw null;
    }
}
