package app.portfolio;

import androidx.annotation.NonNull;

import java.util.Map;

import app.util.AppUtils;
import app.util.UserSession;

/**
 * Holdings status request that adds the session headers and lets processAuthCookies see each raw
 * response.
 */
public final class HeaderedInvestmentRequest extends g3.k_2 {
    @NonNull
    public final HoldingsFragment screen;

    public HeaderedInvestmentRequest(
            @NonNull HoldingsFragment screen,
            @NonNull String url,
            @NonNull StatusResponseListener responseListener,
            @NonNull ScreenErrorListener errorListener
    ) {
        super(0, url, responseListener, errorListener);
        this.screen = screen;
    }

    @Override
    public final Map<String, String> r() {
        HoldingsFragment self = screen;
        UserSession userSession = self.userSession;
        return AppUtils.getRequestHeaders(self.context, userSession);
    }

    @Override
    public final f3.q_2<String> x(f3.l_2 response) {
        HoldingsFragment self = screen;
        // Runs before the parent class parses the response, so cookies are processed even if
        // parsing then fails.
        AppUtils.processAuthCookies(self.userSession, response, self.context);
        return super.x(response);
    }
}
