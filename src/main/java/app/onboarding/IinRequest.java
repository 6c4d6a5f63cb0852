/*
 * GET string request for the client IIN lookup, wired to IinResponseListener for success and
 * IinErrorListener for failure. Each send builds its headers from the owning fragment's context
 * and session. Each response first goes through the shared cookie handling, then the standard
 * string parsing.
 */
package app.onboarding;

import app.util.AppUtils;

import java.util.Map;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class IinRequest extends StringRequest {
    public final ClientIinFragment owner;

    public IinRequest(ClientIinFragment clientIinFragment, String url, IinResponseListener iinResponseListener, IinErrorListener iinErrorListener) {
        super(0, url, iinResponseListener, iinErrorListener);
        this.owner = clientIinFragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        ClientIinFragment clientIinFragment = this.owner;
        return AppUtils.getRequestHeaders(clientIinFragment.requireContext(), clientIinFragment.session);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        // Cookies are processed before parsing, so they are stored even if the body later proves
        // unusable.
        AppUtils.processAuthCookies(this.owner.session, networkResponse, this.owner.requireActivity());
        return super.parseNetworkResponse(networkResponse);
    }
}
