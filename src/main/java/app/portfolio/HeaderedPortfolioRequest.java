/*
 * Sends an HTTP GET for a BaseFragment2 report, with headers taken from the fragment's userSession
 * and context. It has no parseNetworkResponse override, so unlike the other header-adding requests
 * here, response cookies never reach AppUtils.processAuthCookies.
 */
package app.portfolio;

import androidx.annotation.NonNull;

import java.util.Map;

import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.toolbox.StringRequest;

public final class HeaderedPortfolioRequest extends StringRequest {
    @NonNull
    public final BaseFragment2 screen;

    public HeaderedPortfolioRequest(
            @NonNull BaseFragment2 screen,
            @NonNull String url,
            @NonNull ReportResponseListener responseListener,
            @NonNull ReportErrorListener errorListener
    ) {
        super(0, url, responseListener, errorListener);
        this.screen = screen;
    }

    /**
     * Volley reads the headers when it sends the request, so they reflect the session as it stands
     * at that moment.
     */
    @Override
    public final Map<String, String> getHeaders() {
        BaseFragment2 self = screen;
        UserSession userSession = self.userSession;
        return AppUtils.getRequestHeaders(self.context, userSession);
    }
}
