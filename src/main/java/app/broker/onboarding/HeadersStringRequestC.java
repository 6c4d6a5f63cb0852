package app.broker.onboarding;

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

/**
 * Headers come from owner.clientSession, read when the request runs. The session must stay set on
 * the fragment until the response is handled, since parseNetworkResponse reads it again.
 */
public final class HeadersStringRequestC extends StringRequest {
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
        // Cookies are processed before super.parseNetworkResponse parses the body.
        AppUtils.processAuthCookies(userSession, networkResponse, owner.requireActivity());
        return super.parseNetworkResponse(networkResponse);
    }

    public HeadersStringRequestC(
            Ref.ObjectRef objectRef,
            BrokerBankDetailsFragment brokerBankDetailsFragment,
            CallbackDispatcher dispatcher,
            ResponseDispatcher responseDispatcher
    ) {
        super(0, (String) objectRef.element, dispatcher, responseDispatcher);
        this.owner = brokerBankDetailsFragment;
    }

    /** The same request with the URL given directly, as the bank step builds it. */
    public HeadersStringRequestC(String url, BrokerBankDetailsFragment brokerBankDetailsFragment, CallbackDispatcher dispatcher, ResponseDispatcher responseDispatcher) {
        super(0, url, dispatcher, responseDispatcher);
        this.owner = brokerBankDetailsFragment;
    }
}
