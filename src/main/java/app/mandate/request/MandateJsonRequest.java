package app.mandate.request;

import android.content.Context;
import app.callbacks2.ResultCallback;
import app.response.ListenerHandler;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.client.fragments.mandate.MfuMandateFormActivity;
import java.util.Map;
import org.json.JSONObject;

/**
 * Mandate-form JSON request; like the string request, headers and response cookies both come from
 * the activity's session.
 */
public final class MandateJsonRequest extends g3.g_2 {
    public final MfuMandateFormActivity activity;

    public MandateJsonRequest(String url, JSONObject requestBody, MfuMandateFormActivity activity, ResultCallback activityResultCallback, ListenerHandler requestCallback) {
        // Passes 1 as the first argument where the string request passes 0, and hands requestBody
        // on to the parent.
        super(1, url, requestBody, activityResultCallback, requestCallback);
        this.activity = activity;
    }

    // Request headers built from the activity's session.
    @Override
    public final Map<String, String> r() {
        MfuMandateFormActivity mfuMandateFormActivity = this.activity;
        UserSession userSession = mfuMandateFormActivity.userSession;
        xd.j_2.c(userSession);
        return AppUtils.getRequestHeaders(mfuMandateFormActivity, userSession);
    }

    // Stores the auth cookies of the response before it is parsed.
    @Override
    public final f3.q_2<JSONObject> x(f3.l_2 networkResponse) {
        MfuMandateFormActivity mfuMandateFormActivity = this.activity;
        UserSession userSession = mfuMandateFormActivity.userSession;
        xd.j_2.c(userSession);
        Context applicationContext = mfuMandateFormActivity.getApplicationContext();
        // Cookies are stored from each response given to x before the parent's x handles it.
        AppUtils.processAuthCookies(userSession, networkResponse, applicationContext);
        return super.x(networkResponse);
    }
}
