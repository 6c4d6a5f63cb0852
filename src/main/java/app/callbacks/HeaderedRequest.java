package app.callbacks;

import java.util.Map;

import app.util.AppUtils;
import app.util.UserSession;

/**
 * Request built with 0 as its first argument and the given URL. Its headers come from the screen's
 * session and host activity.
 */
public final class HeaderedRequest extends g3.k_2 {
    public final InvestmentTypeScreen this$0;

    @Override
    public final Map<String, String> r() {
        final UserSession userSession = this.this$0.userSession;
        return (Map<String, String>)AppUtils.getRequestHeaders(this.this$0.hostActivity, userSession);
    }

    /**
     * Auth cookies are processed from the response before the superclass handles it.
     */
    @Override
    public final f3.q_2<String> x(final f3.l_2 networkResponse) {
        final UserSession userSession = this.this$0.userSession;
        AppUtils.processAuthCookies(userSession, networkResponse, this.this$0.hostActivity);
        return super.x(networkResponse);
    }

    public HeaderedRequest(final InvestmentTypeScreen this$0, final String s, final OptionsStringListener optionsStringListener, final OptionsErrorListener optionsErrorListener) {
        super(0, s, optionsStringListener, optionsErrorListener);
        this.this$0 = this$0;
    }
}
