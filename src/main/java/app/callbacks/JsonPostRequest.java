package app.callbacks;

import java.util.Map;

import org.json.JSONObject;

import app.util.AppUtils;
import app.util.UserSession;

/**
 * JSON request with 1 as its first argument and a body. Its error listener dismisses the progress
 * dialog.
 */
public final class JsonPostRequest extends g3.g_2 {
    public final InvestmentTypeScreen this$0;

    @Override
    public final Map<String, String> r() {
        final UserSession userSession = this.this$0.userSession;
        return (Map<String, String>)AppUtils.getRequestHeaders(this.this$0.hostActivity, userSession);
    }

    /**
     * Auth cookies are processed before the superclass handles the response.
     */
    @Override
    public final f3.q_2<JSONObject> x(final f3.l_2 networkResponse) {
        final UserSession userSession = this.this$0.userSession;
        AppUtils.processAuthCookies(userSession, networkResponse, this.this$0.hostActivity);
        return super.x(networkResponse);
    }

    public JsonPostRequest(final InvestmentTypeScreen this$0, final String s, final JSONObject jsonObject, final JsonPostResponseListener responseListener, final ErrorDialogListener errorDialogListener) {
        super(1, s, jsonObject, responseListener, errorDialogListener);
        this.this$0 = this$0;
    }
}
