package app.callbacks;

import java.util.Map;

import app.util.AppUtils;
import app.util.UserSession;

/**
 * Request for SchemeActivity. It uses that screen's session and host activity for both headers and
 * cookie processing.
 */
public final class FundListRequest extends g3.k_2 {
    public final SchemeActivity screen;

    public FundListRequest(SchemeActivity schemeActivity, String str, FundListResponseHandler successListener, ReferenceErrorHandler errorListener) {
        super(0, str, successListener, errorListener);
        this.screen = schemeActivity;
    }

    @Override
    public final Map<String, String> r() {
        SchemeActivity schemeActivity = this.screen;
        UserSession userSession = schemeActivity.userSession;
        return AppUtils.getRequestHeaders(schemeActivity.hostActivity, userSession);
    }

    @Override
    public final f3.q_2<String> x(f3.l_2 response) {
        SchemeActivity schemeActivity = this.screen;
        // Response cookies are stored into the session before the base class processes the
        // response.
        AppUtils.processAuthCookies(schemeActivity.userSession, response, schemeActivity.hostActivity);
        return super.x(response);
    }
}
