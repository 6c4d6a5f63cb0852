package app.callbacks;

import android.app.Activity;

import java.util.Map;
import java.util.Objects;

import lorvabex.ui.callbacks.CallbackDispatcher;
import app.callbacks2.RequestCallback;
import app.util.AppUtils;
import app.util.UserSession;

/**
 * Request for AdditionalSwpFragment. The URL comes from objectRef.n, and the headers from the
 * fragment's session and host activity.
 */
public final class FrequencyRequest extends g3.k_2 {
    public final AdditionalSwpFragment fragment;

    public FrequencyRequest(xd.r_2 objectRef, AdditionalSwpFragment additionalSwpFragment, RequestCallback requestCallback, CallbackDispatcher callbackDispatcher) {
        super(0, (String) objectRef.n, requestCallback, callbackDispatcher);
        this.fragment = additionalSwpFragment;
    }

    @Override
    public final Map<String, String> r() {
        UserSession userSession = this.fragment.session;
        Objects.requireNonNull(userSession);
        Activity activity = this.fragment.hostActivity;
        Objects.requireNonNull(activity);
        return AppUtils.getRequestHeaders(activity, userSession);
    }

    @Override
    public final f3.q_2<String> x(f3.l_2 response) {
        UserSession userSession = this.fragment.session;
        Objects.requireNonNull(userSession);
        // Cookie processing uses N0() rather than hostActivity. It still requires the session to
        // be set.
        AppUtils.processAuthCookies(userSession, response, this.fragment.N0());
        return super.x(response);
    }
}
