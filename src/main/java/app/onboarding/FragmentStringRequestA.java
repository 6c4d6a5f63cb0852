/*
 * Method 0 selects GET, and the URL is taken once from the Ref.ObjectRef at construction. Both
 * overrides read the session of the hosting ClientFormFragment and its getAppContext(). The
 * fragment's session must therefore be set before Volley sends the request and parses its reply.
 */
package app.onboarding;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import home.HomeCallbackDispatcher;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.mandate.request.DispatchingCallback;

import app.util.AppUtils;
import app.util.UserSession;

// GET StringRequest that sends the session's request headers and passes each response
// to AppUtils.processAuthCookies before the default StringRequest parsing.
public final class FragmentStringRequestA extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        // A null session stops header building here with a NullPointerException.
        UserSession session = host.session;
        Intrinsics.checkNotNull(session);
        return AppUtils.getRequestHeaders(host.getAppContext(), session);
    }

    public final ClientFormFragment host;

    public FragmentStringRequestA(Ref.ObjectRef objectRef, ClientFormFragment clientFormFragment, HomeCallbackDispatcher homeCallbackDispatcher, DispatchingCallback dispatchingCallback) {
        // HomeCallbackDispatcher receives the String result and DispatchingCallback the errors, by
        // their positions in StringRequest's constructor.
        super(0, (String) objectRef.element, homeCallbackDispatcher, dispatchingCallback);
        this.host = clientFormFragment;
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse response) {
        UserSession session = this.host.session;
        Intrinsics.checkNotNull(session);
        AppUtils.processAuthCookies(session, response, this.host.getAppContext());
        return super.parseNetworkResponse(response);
    }
}
