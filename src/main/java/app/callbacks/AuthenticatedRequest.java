/*
 * Issues a GET string request whose URL is read from a Ref.ObjectRef when the request is built. It
 * adds headers built from the host fragment's activity and investor.
 */
package app.callbacks;

import com.android.volley.Request;
import java.util.Map;
import java.util.Objects;

import app.util.AppUtils;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import kotlin.jvm.internal.Ref;

public final class AuthenticatedRequest extends StringRequest {
    public final AdditionalStpFragment host;

    public AuthenticatedRequest(Ref.ObjectRef urlRef, AdditionalStpFragment host, InvestmentResponseListener listener, ErrorResponseListener errorListener) {
        super(Request.Method.GET, (String) urlRef.element, listener, errorListener);
        this.host = host;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(Objects.requireNonNull(host.hostActivity), Objects.requireNonNull(host.investor));
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse response) {
        // Every response that reaches parsing goes through processAuthCookies before its body is
        // decoded. A null hostActivity or investor throws here, as it also does in getHeaders.
        AppUtils.processAuthCookies(Objects.requireNonNull(host.investor), response, Objects.requireNonNull(host.hostActivity));
        return super.parseNetworkResponse(response);
    }
}
