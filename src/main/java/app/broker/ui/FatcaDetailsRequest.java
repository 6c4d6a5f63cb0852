package app.broker.ui;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import app.dispatch.ResponseDispatcher;
import app.response.ResponseCallback;
import app.util.AppUtils;

/**
 * GET of the FATCA details saved for a BSE account (its holders and their answers), sent with the
 * session headers; the session reads the reply's cookies before the body is parsed.
 */
public final class FatcaDetailsRequest extends StringRequest {
    public final BrokerBseFatcaFragment fragment;

    public FatcaDetailsRequest(String url, BrokerBseFatcaFragment fragment, ResponseDispatcher listener,
            ResponseCallback<String> errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(fragment.requireContext(), fragment.userSession);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        AppUtils.processAuthCookies(fragment.userSession, response, fragment.requireContext());
        return super.parseNetworkResponse(response);
    }
}
