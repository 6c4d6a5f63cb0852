package app.callbacks;

import java.util.Map;

import app.util.AppUtils;
import app.util.UserSession;

/**
 * Request for InvestmentTypeScreen, paired with InvestmentTypeResponseHandler and
 * DismissingErrorListener. Headers and cookies both use the screen's session.
 */
public final class ConfigRequest extends g3.k_2 {
    public final InvestmentTypeScreen screen;

    public ConfigRequest(InvestmentTypeScreen investmentTypeScreen, String str, InvestmentTypeResponseHandler successListener, DismissingErrorListener errorListener) {
        super(0, str, successListener, errorListener);
        this.screen = investmentTypeScreen;
    }

    @Override
    public final Map<String, String> r() {
        InvestmentTypeScreen investmentTypeScreen = this.screen;
        UserSession userSession = investmentTypeScreen.userSession;
        return AppUtils.getRequestHeaders(investmentTypeScreen.hostActivity, userSession);
    }

    @Override
    public final f3.q_2<String> x(f3.l_2 response) {
        InvestmentTypeScreen investmentTypeScreen = this.screen;
        // Response cookies are processed into the session before the base class handles the
        // response.
        AppUtils.processAuthCookies(investmentTypeScreen.userSession, response, investmentTypeScreen.hostActivity);
        return super.x(response);
    }
}
