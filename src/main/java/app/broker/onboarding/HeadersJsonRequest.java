/*
 * Volley POST request with a JSON body that takes its headers and cookie handling from the owning
 * fragment's session. getHeaders builds headers from owner.client at the moment Volley sends the
 * request. The fragment must stay attached and client must stay non-null for the whole exchange,
 * because both hooks call requireActivity and check client again.
 */
package app.broker.onboarding;

import app.callbacks2.ActivityResponseCallback;
import app.response.ResponseDispatcher;
import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import java.util.Map;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class HeadersJsonRequest extends JsonObjectRequest {
    public final BrokerPersonalInfoFragment owner;

    @Override
    public final Map<String, String> getHeaders() {
        // A null session fails here with NullPointerException before any header is built.
        Intrinsics.checkNotNull(owner.client);
        return AppUtils.getRequestHeaders(owner.requireActivity(), owner.client);
    }

    @Override
    public final Response<JSONObject> parseNetworkResponse
            (NetworkResponse networkResponse) {
        UserSession userSession = owner.client;
        Intrinsics.checkNotNull(userSession);
        // Every response passes through processAuthCookies before super.parseNetworkResponse parses it.
        AppUtils.processAuthCookies(userSession, networkResponse, owner.requireActivity());
        return super.parseNetworkResponse(networkResponse);
    }

    public HeadersJsonRequest(
            String url,
            JSONObject jsonRequest,
            BrokerPersonalInfoFragment brokerPersonalInfoFragment,
            ResponseDispatcher<JSONObject> responseDispatcher,
            ActivityResponseCallback responseCallback
    ) {
        // Method 1 is Volley's POST; responseDispatcher gets the parsed success and
        // responseCallback gets errors.
        super(
                1, url, jsonRequest,
                responseDispatcher, responseCallback
        );
        this.owner = brokerPersonalInfoFragment;
    }
}
