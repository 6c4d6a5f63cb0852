/*
 * Sends a GET request to the URL held in the Ref.ObjectRef when the request is built. Both
 * overrides use the hosting ClientFormFragment's session and getAppContext(). That session must be
 * non-null whenever Volley asks for headers or parses a reply.
 */
package app.onboarding;

import animation.AnimationCallback;

import lorvabex.ui.callbacks.CallbackDispatcher;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.util.AppUtils;
import app.util.UserSession;

// GET StringRequest that sends the session's request headers and passes each response
// to AppUtils.processAuthCookies before the default StringRequest parsing.
public final class FragmentStringRequestB extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        UserSession session = host.session;
        Intrinsics.checkNotNull(session);
        return AppUtils.getRequestHeaders(host.getAppContext(), session);
    }

    public final ClientFormFragment host;

    public FragmentStringRequestB(Ref.ObjectRef objectRef, ClientFormFragment clientFormFragment, CallbackDispatcher callbackDispatcher, AnimationCallback animationCallback) {
        // CallbackDispatcher is the success listener and AnimationCallback the error listener;
        // later changes to objectRef.element are not seen.
        super(0, (String) objectRef.element, callbackDispatcher, animationCallback);
        this.host = clientFormFragment;
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse response) {
        UserSession session = this.host.session;
        Intrinsics.checkNotNull(session);
        // Cookies are processed only for responses Volley passes here, which are the successful
        // ones.
        AppUtils.processAuthCookies(session, response, host.getAppContext());
        return super.parseNetworkResponse(response);
    }
}
