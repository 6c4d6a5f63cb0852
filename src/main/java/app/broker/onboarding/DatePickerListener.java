package app.broker.onboarding;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import app.callback2.ResponseDispatcher;
import app.callbacks2.CallbackDispatcher;
import app.util.AppUtils;
import app.util.UserSession;

/**
 * GET of the personal-info step's client details (the states list among them), sent with the
 * session headers; the session reads the reply's cookies before the body is parsed.
 */
public final class DatePickerListener extends StringRequest {
    public final BrokerPersonalInfoFragment fragment;

    public DatePickerListener(String url, BrokerPersonalInfoFragment fragment, ResponseDispatcher listener,
            CallbackDispatcher errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getHeaders() {
        UserSession session = fragment.client;
        return AppUtils.getRequestHeaders(fragment.requireActivity(), session);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        AppUtils.processAuthCookies(fragment.client, response, fragment.requireActivity());
        return super.parseNetworkResponse(response);
    }
}
