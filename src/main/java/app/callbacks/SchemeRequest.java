package app.callbacks;

import android.app.Activity;

import java.util.Map;
import java.util.Objects;

import app.util.AppUtils;
import app.util.UserSession;

/**
 * Request for AdditionalSwpFragment. The URL comes from objectRef.n cast to String, and headers
 * and cookies both use the fragment's session.
 */
public final class SchemeRequest extends g3.k_2 {
    public final AdditionalSwpFragment fragment;

    public SchemeRequest(xd.r_2 objectRef, AdditionalSwpFragment additionalSwpFragment, SchemeSuccessListener successListener, MultiCallback errorListener) {
        super(0, (String) objectRef.n, successListener, errorListener);
        this.fragment = additionalSwpFragment;
    }

    @Override
    public final Map<String, String> r() {
        UserSession userSession = this.fragment.session;
        // The session and host activity must be set before this runs, or requireNonNull throws.
        Objects.requireNonNull(userSession);
        Activity activity = this.fragment.hostActivity;
        Objects.requireNonNull(activity);
        return AppUtils.getRequestHeaders(activity, userSession);
    }

    @Override
    public final f3.q_2<String> x(f3.l_2 response) {
        UserSession userSession = this.fragment.session;
        Objects.requireNonNull(userSession);
        Activity activity = this.fragment.hostActivity;
        Objects.requireNonNull(activity);
        // Response cookies are processed into the session before the base class handles the
        // response.
        AppUtils.processAuthCookies(userSession, response, activity);
        return super.x(response);
    }
}
