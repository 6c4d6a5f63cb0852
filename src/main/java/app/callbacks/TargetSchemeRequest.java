package app.callbacks;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;
import java.util.Objects;

import app.util.AppUtils;
import kotlin.jvm.internal.Ref;

/** AdditionalStpFragment's target schemes of the picked group (SYSTEMATIC_SCHEMES, subType STP). The URL is read from the reference once, here. */
public final class TargetSchemeRequest extends StringRequest {
    public final AdditionalStpFragment host;

    public TargetSchemeRequest(Ref.ObjectRef<String> urlRef, AdditionalStpFragment host, ListenerHandler listener, ErrorResponseListener errorListener) {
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
