/*
 * Volley GET for the bank details fragment that returns the body as a string. Headers come from
 * the fragment's clientSession each time Volley asks, and parseNetworkResponse passes the response
 * through processAuthCookies before the standard string parsing. Both hooks re-read clientSession
 * and call requireActivity, so the session must be non-null and the fragment attached from send to
 * response.
 */
package app.broker.onboarding;

import app.callbacks2.CallbackRouter;
import app.response.ResponseCallback;
import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class HeadersStringRequestAlt extends StringRequest {
    public final BrokerBankDetailsFragment owner;

    @Override
    public final Map<String, String> getHeaders() {
        UserSession userSession = owner.clientSession;
        Intrinsics.checkNotNull(userSession);
        return AppUtils.getRequestHeaders(owner.requireActivity(), userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(
            NetworkResponse networkResponse)
    {
        UserSession userSession = owner.clientSession;
        Intrinsics.checkNotNull(userSession);
        AppUtils.processAuthCookies(userSession, networkResponse, owner.requireActivity());
        return super.parseNetworkResponse(networkResponse);
    }

    public HeadersStringRequestAlt(
            Ref.ObjectRef objectRef,
            BrokerBankDetailsFragment brokerBankDetailsFragment,
            ResponseCallback responseCallback,
            CallbackRouter router
    ) {
        // Method 0 is GET. This form copies the URL out of the ref at construction, while the
        // second constructor takes it directly; in both, the third argument gets successes and the
        // fourth gets errors.
        super(0, (String) objectRef.element, responseCallback, router);
        this.owner = brokerBankDetailsFragment;
    }

    /** The same request with the URL given directly, as the bank step builds it. */
    public HeadersStringRequestAlt(String url, BrokerBankDetailsFragment brokerBankDetailsFragment, ResponseCallback<String> responseCallback, CallbackRouter router) {
        super(0, url, responseCallback, router);
        this.owner = brokerBankDetailsFragment;
    }
}
