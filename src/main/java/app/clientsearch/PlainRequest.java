/*
 * Another authenticated GET for BrokerHomeFragment. It takes its context from requireContext and
 * requireActivity, which throw IllegalStateException once the fragment is detached, instead of
 * from hostActivity.
 */
package app.clientsearch;

import java.util.Map;

import app.callbacks2.CallbackRequestListener;
import app.util.AppUtils;
import app.util.UserSession;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import kotlin.jvm.internal.Intrinsics;

public final class PlainRequest extends StringRequest {
    public final BrokerHomeFragment broker;

    public PlainRequest(String url, BrokerHomeFragment broker, CallbackRequestListener listener, DocumentFragment errorListener) {
        super(0, url, listener, errorListener);
        this.broker = broker;
    }

    @Override
    public Map<String, String> getHeaders() {
        UserSession session = this.broker.userSession;
        Intrinsics.checkNotNull(session);
        return AppUtils.getRequestHeaders(this.broker.requireContext(), session);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        UserSession session = this.broker.userSession;
        Intrinsics.checkNotNull(session);
        // The session must be set, or checkNotNull throws before any cookies are read. The body is
        // decoded only after the cookies are stored.
        AppUtils.processAuthCookies(session, response, this.broker.requireActivity());
        return super.parseNetworkResponse(response);
    }
}
