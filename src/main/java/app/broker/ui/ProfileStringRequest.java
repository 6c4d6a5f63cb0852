/*
 * Sends a GET string request for BrokerBseBankFragment, with the URL read once from the shared
 * ObjectRef at construction. Headers are built from the fragment's session and context. Each raw
 * response passes through the session's cookie handling before the standard string decode. The
 * body then goes to the CallbackDispatcher, and errors go to the ResponseDispatcher.
 */
package app.broker.ui;

import app.callbacks2.CallbackDispatcher;

import app.dispatch.ResponseDispatcher;

import app.util.AppUtils;
import app.util.UserSession;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ProfileStringRequest extends StringRequest {
    public final BrokerBseBankFragment host;

    @Override
    public final Map<String, String> getHeaders() {
        UserSession userSession = this.host.userSession;
        Intrinsics.checkNotNull(userSession);
        // Needs a non-null session and an attached fragment, because requireContext throws once
        // the fragment is detached.
        return AppUtils.getRequestHeaders(this.host.requireContext(), userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        UserSession userSession = this.host.userSession;
        Intrinsics.checkNotNull(userSession);
        AppUtils.processAuthCookies(userSession, networkResponse, this.host.requireContext());
        // Cookies are stored before Volley's string decode hands the body on.
        return super.parseNetworkResponse(networkResponse);
    }

    public ProfileStringRequest(Ref.ObjectRef<?> objectRef, BrokerBseBankFragment brokerBseBankFragment, CallbackDispatcher callbackDispatcher, ResponseDispatcher responseDispatcher) {
        super(0, (String)objectRef.element, callbackDispatcher, responseDispatcher);
        this.host = brokerBseBankFragment;
    }
}
