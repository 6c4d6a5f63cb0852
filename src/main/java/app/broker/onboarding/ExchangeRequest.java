package app.broker.onboarding;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import app.callback2.ResponseDispatcher;
import app.callbacks2.CallbackDispatcher;
import app.util.AppUtils;

/**
 * GET of the broker's exchange details (the ARN list of the PAN step), sent with the session
 * headers; the session reads the reply's cookies before the body is parsed.
 */
public final class ExchangeRequest extends StringRequest {
    public final NseStep1PanFragment fragment;

    public ExchangeRequest(String url, NseStep1PanFragment fragment, ResponseDispatcher listener,
            CallbackDispatcher errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(fragment.requireActivity(), fragment.broker);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        AppUtils.processAuthCookies(fragment.broker, response, fragment.requireActivity());
        return super.parseNetworkResponse(response);
    }
}
