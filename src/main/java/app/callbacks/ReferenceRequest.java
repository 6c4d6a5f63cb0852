package app.callbacks;

import java.util.Map;

import app.util.AppUtils;
import app.util.UserSession;

/**
 * Request bound to InvestmentTypeScreen. Headers and cookie handling both use that screen's
 * session and host activity.
 */
public final class ReferenceRequest extends g3.k_2 {
    public final InvestmentTypeScreen screen;

    public ReferenceRequest(InvestmentTypeScreen investmentTypeScreen, String str, ReferenceSuccessListener successListener, ProgressDismissCallback errorListener) {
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
