/*
 * Volley GET string request for BrokerBseFatcaFragment. FatcaResponseListener receives the
 * response string and FatcaErrorListener receives failures. Headers come from the fragment's
 * session and activity, and each response updates that session through AppUtils.processAuthCookies
 * before the body is decoded.
 */
package app.broker.ui;

import java.util.Map;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import app.broker.ui.FatcaErrorListener;
import app.util.AppUtils;
import app.util.UserSession;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class OnboardingStringRequest extends StringRequest {
    public final BrokerBseFatcaFragment owner;

    public OnboardingStringRequest(Ref.ObjectRef urlRef, BrokerBseFatcaFragment brokerBseFatcaFragment, FatcaResponseListener responseListener, FatcaErrorListener
            errorListener) {
        // Method 0 is GET. The URL is read from the Ref once, at construction.
        super(0, (String) urlRef.element, responseListener, errorListener);
        this.owner = brokerBseFatcaFragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        UserSession userSession = this.owner.session;
        // A null session, or a fragment no longer attached to its activity, makes this throw
        // before the request is sent.
        Intrinsics.checkNotNull(userSession);
        return AppUtils.getRequestHeaders(owner.requireActivity(), userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        UserSession userSession = this.owner.session;
        Intrinsics.checkNotNull(userSession);
        // Cookie processing comes first, so the session is updated whatever the response listener
        // later does with the string.
        AppUtils.processAuthCookies(userSession, networkResponse, owner.requireActivity());
        return super.parseNetworkResponse(networkResponse);
    }
}
