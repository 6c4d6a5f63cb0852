package app.mandate.request;

import android.content.Context;
import app.callbacks2.ActivityResponseCallback;
import app.callbacks2.CallbackRouter;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.client.fragments.mandate.MfuMandateFormActivity;
import java.util.Map;

/**
 * Mandate-form request whose headers and response cookies both come from the activity's
 * userSession, so the activity needs a session before the request runs.
 */
public final class MandateStringRequest extends g3.k_2 {
    public final MfuMandateFormActivity activity;

    public MandateStringRequest(xd.r_2 objectRef, MfuMandateFormActivity activity, ActivityResponseCallback activityResponseCallback, CallbackRouter requestCallback) {
        // The URL is the n field of objectRef cast to String; 0 is passed as the first argument.
        super(0, (String)objectRef.n, activityResponseCallback, requestCallback);
        this.activity = activity;
    }

    // Request headers built from the activity's session.
    @Override
    public final Map<String, String> r() {
        UserSession userSession = this.activity.userSession;
        xd.j_2.c(userSession);
        return AppUtils.getRequestHeaders(this.activity, userSession);
    }

    // Stores the auth cookies of the response before it is parsed.
    @Override
    public final f3.q_2<String> x(f3.l_2 response) {
        UserSession activityUserSession = this.activity.userSession;
        xd.j_2.c(activityUserSession);
        Context applicationContext = this.activity.getApplicationContext();
        AppUtils.processAuthCookies(activityUserSession, response, applicationContext);
        return super.x(response);
    }
}
