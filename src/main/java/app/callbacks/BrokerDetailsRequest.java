/*
 * GET string request whose headers and cookie handling come from the host fragment's activity and
 * investor session. Replies go to StpResponseListener and failures to PurchaseErrorListener.
 */
package app.callbacks;

import com.android.volley.Request;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;
import java.util.Objects;

import app.util.AppUtils;
import kotlin.jvm.internal.Ref;

/** AdditionalStpFragment's broker ARN list (BROKER_DETAILS, exchange 1). The URL is read from the reference once, here. */
public final class BrokerDetailsRequest extends StringRequest {
    public final AdditionalStpFragment host;

    public BrokerDetailsRequest(Ref.ObjectRef<String> urlRef, AdditionalStpFragment host, StpResponseListener listener, PurchaseErrorListener errorListener) {
        super(Request.Method.GET, urlRef.element, listener, errorListener);
        this.host = host;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Headers are built on each call from the host; a null hostActivity or investor throws
        // NullPointerException.
        return AppUtils.getRequestHeaders(Objects.requireNonNull(host.hostActivity), Objects.requireNonNull(host.investor));
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // The auth cookies of every response are processed before the body is parsed to a string.
        AppUtils.processAuthCookies(Objects.requireNonNull(host.investor), response, Objects.requireNonNull(host.hostActivity));
        return super.parseNetworkResponse(response);
    }
}
