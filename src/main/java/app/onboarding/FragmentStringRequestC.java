/*
 * Sends a GET request to a URL given directly as a String. Headers and cookie handling both use
 * the hosting AddNomineeFragment's session and getAppContext(), so that session must be set before
 * the request runs.
 */
package app.onboarding;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.callbacks2.RequestCallback;

import app.response.ListenerHandler;

import app.util.AppUtils;
import app.util.UserSession;

// GET StringRequest that sends the session's request headers and passes each response
// to AppUtils.processAuthCookies before the default StringRequest parsing.
public final class FragmentStringRequestC extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        UserSession session = host.session;
        Intrinsics.checkNotNull(session);
        return AppUtils.getRequestHeaders(host.getAppContext(), session);
    }

    public final AddNomineeFragment host;

    public FragmentStringRequestC(String str, AddNomineeFragment addNomineeFragment, ListenerHandler listenerHandler, RequestCallback requestCallback) {
        // ListenerHandler receives the String body and RequestCallback the errors, by their places
        // in StringRequest's constructor.
        super(0, str, listenerHandler, requestCallback);
        this.host = addNomineeFragment;
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse response) {
        UserSession session = this.host.session;
        Intrinsics.checkNotNull(session);
        // A null session throws here before processAuthCookies runs; otherwise cookies are handled
        // before the default parsing.
        AppUtils.processAuthCookies(session, response, host.getAppContext());
        return super.parseNetworkResponse(response);
    }
}
