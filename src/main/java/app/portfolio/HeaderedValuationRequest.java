/*
 * Sends an HTTP GET for a BaseFragment3 valuation action with session headers, and processes auth
 * cookies on every response before decoding. Success goes to ToastResponseListener and errors to
 * DismissingErrorListener. Both listeners are built with the same progress dialog, so either
 * outcome closes it.
 */
package app.portfolio;

import androidx.annotation.NonNull;

import java.util.Map;

import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class HeaderedValuationRequest extends StringRequest {

    @NonNull
    public final BaseFragment3 screen;

    public HeaderedValuationRequest(
            @NonNull BaseFragment3 screen,
            @NonNull String url,
            @NonNull ToastResponseListener successListener,
            @NonNull DismissingErrorListener errorListener
    ) {
        // Method 0 is Volley's GET; the listeners are handed to StringRequest unchanged.
        super(0, url, successListener, errorListener);
        this.screen = screen;
    }

    @Override
    public final Map<String, String> getHeaders() {
        BaseFragment3 self = screen;
        UserSession userSession = self.userSession;
        return AppUtils.getRequestHeaders(self.context, userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse response) {
        // Uses context here, whereas the transaction request passes requireActivity() to processAuthCookies.
        BaseFragment3 self = screen;
        // Cookies are handled before super decodes the body, so they are stored even if the
        // response listener later fails on the content.
        AppUtils.processAuthCookies(self.userSession, response, self.context);
        return super.parseNetworkResponse(response);
    }
}
