package lorvabex.client.home;

import android.app.Activity;

import app.callbacks2.ActivityResponseCallback;
import app.callbacks2.CallbackRouter;
import app.util.UserSession;

import java.util.Map;

/**
 * GET request whose headers and auth cookies come from the owning
 * dashboard fragment's session.
 */
public final class ToolbarRequest extends g3.StringRequest {

    public final ClientDashboardFragment owner;

    public ToolbarRequest(
            xd.Ref.ObjectRef urlRef,
            lorvabex.client.home.ClientDashboardFragment owner,
            ActivityResponseCallback listener,
            CallbackRouter errorListener
    ) {
        // Method 0 is the GET named in the class comment. The URL is read once from the ref, so
        // later changes to the ref do not reach this request.
        super(
                0,
                (String) urlRef.element,
                listener,
                errorListener
        );
        this.owner = owner;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Headers need the dashboard fragment's session and activity to be non-null when the
        // request is sent.
        UserSession userSession = owner.userSession;
        xd.Intrinsics.checkNotNull(userSession);
        Activity activity2 = owner.activity;
        xd.Intrinsics.checkNotNull(activity2);
        Map<String, String> requestHeaders = app.util.AppUtils.getRequestHeaders(
                activity2,
                userSession
        );
        return requestHeaders;
    }

    @Override
    public final f3.Response<String> parseNetworkResponse(f3.NetworkResponse response) {
        UserSession userSession = owner.userSession;
        xd.Intrinsics.checkNotNull(userSession);
        Activity activity = owner.activity;
        xd.Intrinsics.checkNotNull(activity);
        // Auth cookies are processed on every response before the body is turned into a string.
        app.util.AppUtils.processAuthCookies(userSession, response, activity);
        return super.parseNetworkResponse(response);
    }
}
