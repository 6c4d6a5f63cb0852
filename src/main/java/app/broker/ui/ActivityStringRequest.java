/*
 * Sends a GET string request for BseStep2PersonalInfoFragment. The headers are built from the
 * fragment's session, and response cookies are handed to that session before the body is decoded
 * as a string. The URL is read from the shared ObjectRef once, at construction, so later changes
 * to the ref do not reach this request.
 */
package app.broker.ui;

import app.callbacks2.RequestCallback;

import app.response.ResponseDispatcher;

import app.util.AppUtils;
import app.util.UserSession;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ActivityStringRequest extends StringRequest {
    public final BseStep2PersonalInfoFragment host;

    @Override
    public final Map<String, String> getHeaders() {
        // Both overrides need host.userSession to be non-null. If it is null, checkNotNull throws.
        UserSession userSession = this.host.userSession;
        Intrinsics.checkNotNull(userSession);
        return AppUtils.getRequestHeaders(this.host.requireContext(), userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        UserSession userSession = this.host.userSession;
        Intrinsics.checkNotNull(userSession);
        AppUtils.processAuthCookies(userSession, networkResponse, this.host.requireContext());
        return super.parseNetworkResponse(networkResponse);
    }

    public ActivityStringRequest(Ref.ObjectRef<?> objectRef, BseStep2PersonalInfoFragment bseStep2PersonalInfoFragment, RequestCallback requestCallback, ResponseDispatcher responseDispatcher) {
        // Method 0 is Volley's GET. The ref's element must hold a String URL, or the cast fails
        // here.
        super(0, (String)objectRef.element, requestCallback, responseDispatcher);
        this.host = bseStep2PersonalInfoFragment;
    }
}
