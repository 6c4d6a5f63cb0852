/*
 * Sends a Volley GET request for BrokerPersonalInfoFragment, with the URL taken from a Kotlin
 * ObjectRef. Headers and cookie handling come from the fragment's client session.
 */
package app.broker.onboarding;

import app.callback2.ResponseDispatcher;
import app.callbacks2.CallbackDispatcher;

import app.util.AppUtils;
import app.util.UserSession;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SimpleRequest extends StringRequest {
    public final BrokerPersonalInfoFragment fragment;

    public SimpleRequest(Ref.ObjectRef objectRef, BrokerPersonalInfoFragment fragment, ResponseDispatcher responseListener, CallbackDispatcher errorListener) {
        // Method 0 is Volley's GET, and the URL is objectRef.element cast to String.
        super(0, ((String)objectRef.element), responseListener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getHeaders() {
        UserSession userSession = fragment.client;
        Intrinsics.checkNotNull(userSession);

        // A null client fails at checkNotNull first. Then requireContext throws
        // IllegalStateException if the fragment is not attached when Volley builds the headers.
        return AppUtils.getRequestHeaders(fragment.requireContext(), userSession);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        UserSession userSession = fragment.client;
        Intrinsics.checkNotNull(userSession);

        // Cookies go to processAuthCookies before the body is decoded into the String response,
        // and that call also needs the fragment to be attached.
        AppUtils.processAuthCookies(userSession, response, fragment.requireContext());

        return super.parseNetworkResponse(response);
    }
}
