/*
 * Sends a Volley GET for the mandate form screen, using a URL read from a shared reference at
 * construction. It attaches headers built from the activity's user session and saves the
 * response's auth cookies into that session.
 */
package app.mandate.request;

import android.content.Context;
import app.callbacks2.ActivityResponseCallback;
import app.callbacks2.CallbackRouter;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.client.fragments.mandate.MfuMandateFormActivity;
import java.util.Map;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class MandateStringRequest extends StringRequest {
    public final MfuMandateFormActivity activity;

    public MandateStringRequest(Ref.ObjectRef objectRef, MfuMandateFormActivity activity, ActivityResponseCallback activityResponseCallback, CallbackRouter requestCallback) {
        // Method 0 is GET; objectRef.element is read once here, so later changes to the reference
        // do not change the URL.
        super(0, (String)objectRef.element, activityResponseCallback, requestCallback);
        this.activity = activity;
    }

    // Request headers built from the activity's session.
    @Override
    public final Map<String, String> getHeaders() {
        UserSession userSession = this.activity.userSession;
        // A null session throws NullPointerException here, before the request is sent.
        Intrinsics.checkNotNull(userSession);
        return AppUtils.getRequestHeaders(this.activity, userSession);
    }

    // Stores the auth cookies of the response before it is parsed.
    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse response) {
        UserSession activityUserSession = this.activity.userSession;
        Intrinsics.checkNotNull(activityUserSession);
        Context applicationContext = this.activity.getApplicationContext();
        // Cookies are saved before the superclass decodes the body into a String.
        AppUtils.processAuthCookies(activityUserSession, response, applicationContext);
        return super.parseNetworkResponse(response);
    }
}
