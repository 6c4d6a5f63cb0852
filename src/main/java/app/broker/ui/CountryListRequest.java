package app.broker.ui;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import app.callbacks2.CallbackDispatcher;
import app.util.AppUtils;

/**
 * GET of the country list of the BSE FATCA step, sent with the session headers. Its reply goes to
 * CountryListResponseListener, which fills the step's country lists; errors go to the given error
 * listener (dispatcher is the step's other error handling, CallbackDispatcher 8).
 */
public final class CountryListRequest extends StringRequest {
    public final BrokerBseFatcaFragment fragment;
    public final CallbackDispatcher dispatcher;

    public CountryListRequest(String url, BrokerBseFatcaFragment fragment, FatcaErrorListener errorListener,
            CallbackDispatcher dispatcher) {
        super(Method.GET, url, new CountryListResponseListener(fragment), errorListener);
        this.fragment = fragment;
        this.dispatcher = dispatcher;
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
