/*
 * Builds the request for the fragment's schedule list. Volley calls getHeaders when the request is
 * sent and parseNetworkResponse when a reply arrives. Both read the fragment's activity and
 * session.
 */
package app.sip;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import app.callbacks2.CallbackDispatcher;
import app.mandate.request.DispatchingCallback;
import app.util.AppUtils;

/**
 * GET of MySipFragment's running SIP/STP/SWP list, signed with the fragment's session; the reply
 * goes to DispatchingCallback (kind 4), errors to CallbackDispatcher (kind 27).
 */
public final class SipRequest extends StringRequest {
    public final MySipFragment fragment;

    @SuppressWarnings("unchecked")
    public SipRequest(String url, MySipFragment fragment, DispatchingCallback listener, CallbackDispatcher errorListener) {
        // Method 0 is Volley's GET code.
        super(0, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getHeaders() {
        // requireActivity throws if the fragment is no longer attached when the headers are built.
        return AppUtils.getRequestHeaders(fragment.requireActivity(), fragment.session);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // Runs before super parses the body, so the reply's cookies are stored in the session
        // before the listener sees the text.
        AppUtils.processAuthCookies(fragment.session, response, fragment.requireActivity());
        return super.parseNetworkResponse(response);
    }
}
