/*
 * Performs a Volley GET for the client dashboard. Its headers come from the dashboard fragment's
 * session and host activity, and each response passes through the auth cookie step before the body
 * is decoded to a string.
 */
package lorvabex.client.home;

import android.app.Activity;

import java.util.Map;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;
import app.util.UserSession;

public final class OwnerHeadersRequest extends StringRequest {

    public final ClientDashboardFragment owner;

    @Override
    public Map<String, String> getHeaders() {
        // Read when Volley asks for headers, so the fragment must still hold its session and
        // activity; otherwise checkNotNull throws.
        UserSession userSession = this.owner.userSession;
        Intrinsics.checkNotNull(userSession);
        Activity activity = this.owner.hostActivity;
        Intrinsics.checkNotNull(activity);
        return AppUtils.getRequestHeaders(activity, userSession);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        UserSession userSession = this.owner.userSession;
        Intrinsics.checkNotNull(userSession);
        Activity activity = this.owner.hostActivity;
        Intrinsics.checkNotNull(activity);
        AppUtils.processAuthCookies(userSession, response, activity);
        return super.parseNetworkResponse(response);
    }

    public OwnerHeadersRequest(Ref.ObjectRef<String> urlRef, ClientDashboardFragment owner,
                               SchemeDataResponseListener listener, HomeErrorListener errorListener) {
        // Success goes to the scheme-data listener and failures go to the home error listener; the
        // URL is read from the ref only here.
        super(Method.GET, urlRef.element, listener, errorListener);

        this.owner = owner;
    }
}
