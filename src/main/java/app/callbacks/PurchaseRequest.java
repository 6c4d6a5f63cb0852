package app.callbacks;

import android.app.Activity;

import java.util.Map;
import java.util.Objects;

import app.util.AppUtils;
import app.util.UserSession;

/**
 * Request for AdditionalStpFragment. The URL is read from objectRef.n, which must hold a String.
 */
public final class PurchaseRequest extends g3.k_2 {
    public final AdditionalStpFragment fragment;

    public PurchaseRequest(xd.r_2 objectRef, AdditionalStpFragment additionalStpFragment, PurchaseSuccessListener successListener, PurchaseErrorListener errorListener) {
        super(0, (String) objectRef.n, successListener, errorListener);
        this.fragment = additionalStpFragment;
    }

    @Override
    public final Map<String, String> r() {
        UserSession userSession = this.fragment.investor;
        // Throws NullPointerException if the fragment has no investor or host activity yet.
        Objects.requireNonNull(userSession);
        Activity activity = this.fragment.hostActivity;
        Objects.requireNonNull(activity);
        return AppUtils.getRequestHeaders(activity, userSession);
    }

    @Override
    public final f3.q_2<String> x(f3.l_2 response) {
        UserSession userSession = this.fragment.investor;
        Objects.requireNonNull(userSession);
        // Cookies are processed against N0() here, not hostActivity as in the header method.
        AppUtils.processAuthCookies(userSession, response, this.fragment.N0());
        return super.x(response);
    }
}
