/*
 * Volley GET request for DashboardFragment whose URL is read from a Kotlin Ref holder at
 * construction; headers come from AppUtils, and each raw response passes through
 * AppUtils.processAuthCookies before being parsed as a string.
 */
package app.clientsearch;

import app.callback2.ResponseDispatcher;
import app.callback2.RouterListener;
import app.util.AppUtils;
import app.util.UserSession;

import java.util.Map;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import kotlin.jvm.internal.Ref;

public final class PrimaryHeadersRequest extends StringRequest {
    public final DashboardFragment owner;

    /**
     * The Ref is read only once, here, so assigning a new string to objectRef.element afterwards
     * does not change this request's URL.
     */
    public PrimaryHeadersRequest(Ref.ObjectRef objectRef, DashboardFragment dashboardFragment, RouterListener listener, ResponseDispatcher responseDispatcher) {
        // The URL comes from objectRef.element, which must hold a String or the cast throws.
        super(0, (String) objectRef.element, listener, responseDispatcher);
        this.owner = dashboardFragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        UserSession userSession = this.owner.userSession;
        android.app.Activity activity = this.owner.hostActivity;
        // Both headers and cookie handling use the hostActivity field as context, unlike
        // HeadersRequest and SecondaryHeadersRequest, which use requireAppContext and
        // requireHostContext.
        return AppUtils.getRequestHeaders(activity, userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse response) {
        DashboardFragment dashboardFragment = this.owner;
        UserSession userSession = dashboardFragment.userSession;
        android.app.Activity activity = dashboardFragment.hostActivity;
        AppUtils.processAuthCookies(userSession, response, activity);
        return super.parseNetworkResponse(response);
    }
}
