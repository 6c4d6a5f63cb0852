package app.callbacks;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;
import java.util.Objects;

import app.util.AppUtils;
import kotlin.jvm.internal.Ref;
import lorvabex.ui.callbacks.CallbackDispatcher;
import responses.ResponseCallback;

/** AdditionalStpFragment's other schemes of the holding's fund (change of scheme). The URL is read from the reference once, here. */
public final class FundSchemesRequest extends StringRequest {
    public final AdditionalStpFragment host;

    public FundSchemesRequest(Ref.ObjectRef<String> urlRef, AdditionalStpFragment host, ResponseCallback listener, CallbackDispatcher errorListener) {
        super(0, urlRef.element, listener, errorListener);
        this.host = host;
    }

    @Override
    public Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(Objects.requireNonNull(host.hostActivity), Objects.requireNonNull(host.investor));
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        AppUtils.processAuthCookies(Objects.requireNonNull(host.investor), response, Objects.requireNonNull(host.hostActivity));
        return super.parseNetworkResponse(response);
    }
}
