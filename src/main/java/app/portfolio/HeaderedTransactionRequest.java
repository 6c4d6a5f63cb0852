/*
 * Sends an HTTP GET for a BaseFragment2 transaction list, with headers built from the fragment's
 * session. Each response's cookies are processed before the body is decoded. The string then goes
 * to TransactionListResponseListener, and errors go to DataErrorListener, which drops them once
 * the fragment is detached.
 */
package app.portfolio;

import androidx.annotation.NonNull;

import java.util.Map;

import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class HeaderedTransactionRequest extends StringRequest {

    @NonNull
    public final BaseFragment2 screen;

    public HeaderedTransactionRequest(
            @NonNull BaseFragment2 screen,
            @NonNull String url,
            @NonNull TransactionListResponseListener responseListener,
            @NonNull DataErrorListener errorListener
    ) {
        super(0, url, responseListener, errorListener);
        this.screen = screen;
    }

    /**
     * Built afresh on each send from the screen's current userSession and context.
     */
    @Override
    public final Map<String, String> getHeaders() {
        BaseFragment2 self = screen;
        UserSession userSession = self.userSession;
        return AppUtils.getRequestHeaders(self.context, userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse response) {
        // requireActivity() throws IllegalStateException if the fragment is no longer attached
        // when the response is parsed.
        BaseFragment2 self = screen;
        // Passes requireActivity() rather than the context field that the other requests use.
        AppUtils.processAuthCookies(self.userSession, response, self.requireActivity());
        return super.parseNetworkResponse(response);
    }
}
