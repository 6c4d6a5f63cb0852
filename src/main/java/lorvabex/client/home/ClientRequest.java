/*
 * Builds a Volley GET for a URL held in a Kotlin ObjectRef and ties it to a
 * PerformanceReportFragment. The fragment's userSession and activity supply the outgoing headers
 * and receive auth cookies from the reply. Volley calls getHeaders before sending and
 * parseNetworkResponse once the reply arrives. Both read the fragment's fields at that moment, so
 * those fields must still be set when the request runs.
 */
package lorvabex.client.home;

import android.app.Activity;

import app.callback2.RouterListener;
import app.response.ResponseCallback2;
import app.util.UserSession;

import java.util.Map;

/**
 * GET request whose headers and auth cookies come from the owning
 * fragment's session.
 */
public final class ClientRequest extends com.android.volley.toolbox.StringRequest {

    public final PerformanceReportFragment owner;

    public ClientRequest(
            kotlin.jvm.internal.Ref.ObjectRef urlRef,
            PerformanceReportFragment owner,
            ResponseCallback2 listener,
            RouterListener errorListener
    ) {
        // Method 0 is Volley's GET. The URL is read from the ref once here, so later changes to
        // urlRef.element do not reach this request.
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
        UserSession userSession = owner.userSession;
        kotlin.jvm.internal.Intrinsics.checkNotNull(userSession);
        Activity activity2 = owner.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNull(activity2);
        Map<String, String> requestHeaders = app.util.AppUtils.getRequestHeaders(
                activity2,
                userSession
        );
        return requestHeaders;
    }

    @Override
    public final com.android.volley.Response<String> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        UserSession userSession = owner.userSession;
        kotlin.jvm.internal.Intrinsics.checkNotNull(userSession);
        Activity activity = owner.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNull(activity);
        app.util.AppUtils.processAuthCookies(userSession, response, activity);
        return super.parseNetworkResponse(response);
    }
}
