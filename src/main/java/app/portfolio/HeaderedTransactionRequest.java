package app.portfolio;

import androidx.annotation.NonNull;

import java.util.Map;

import app.util.AppUtils;
import app.util.UserSession;

/**
 * Transaction list request that adds the session headers and processes auth cookies from every raw
 * response.
 */
public final class HeaderedTransactionRequest extends g3.k_2 {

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

    @Override
    public final Map<String, String> r() {
        BaseFragment2 self = screen;
        UserSession userSession = self.userSession;
        return AppUtils.getRequestHeaders(self.context, userSession);
    }

    @Override
    public final f3.q_2<String> x(f3.l_2 response) {
        BaseFragment2 self = screen;
        // Passes N0() rather than the context field that the other requests use.
        AppUtils.processAuthCookies(self.userSession, response, self.N0());
        return super.x(response);
    }
}
