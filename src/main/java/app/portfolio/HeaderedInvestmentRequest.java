/*
 * Sends an HTTP GET for the holdings screen, with headers built from the fragment's userSession
 * and context. Every raw response goes through AppUtils.processAuthCookies before StringRequest
 * decodes the body, so cookie handling runs even when the body later fails to parse. Decoded
 * strings go to StatusResponseListener and failures to ScreenErrorListener.
 */
package app.portfolio;

import androidx.annotation.NonNull;

import java.util.Map;

import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class HeaderedInvestmentRequest extends StringRequest {
    @NonNull
    public final HoldingsFragment screen;

    public HeaderedInvestmentRequest(
            @NonNull HoldingsFragment screen,
            @NonNull String url,
            @NonNull StatusResponseListener responseListener,
            @NonNull ScreenErrorListener errorListener
    ) {
        // Method 0 is Volley's GET; both listeners go straight to StringRequest, and the screen is
        // kept for the two overrides below.
        super(0, url, responseListener, errorListener);
        this.screen = screen;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HoldingsFragment self = screen;
        UserSession userSession = self.userSession;
        return AppUtils.getRequestHeaders(self.context, userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse response) {
        HoldingsFragment self = screen;
        AppUtils.processAuthCookies(self.userSession, response, self.context);
        return super.parseNetworkResponse(response);
    }
}
