/*
 * Volley GET request (method 0) for the personal details fragment. Its URL is the element of a
 * Kotlin ObjectRef, and results go to the given router listener and dispatcher. Headers come from
 * the fragment's session and host activity. Every response passes through the session's cookie
 * handling before the body is decoded as a string.
 */
package app.broker.ui;

import java.util.Map;
import java.util.Objects;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import app.callback2.ResponseDispatcher;
import app.callback2.RouterListener;
import app.util.AppUtils;
import app.util.UserSession;
import app.onboarding.PersonalDetailsFragment;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * GET request of the fragment that sends the session headers and stores the returned cookies.
 */
public final class OnboardingRequest extends StringRequest {
    public final PersonalDetailsFragment owner;

    public OnboardingRequest(ObjectRef url, PersonalDetailsFragment paymentOptionsFragment, RouterListener responseCallback2, ResponseDispatcher responseDispatcher) {
        super(0, (String) url.element, responseCallback2, responseDispatcher);
        this.owner = paymentOptionsFragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        UserSession session = this.owner.session;
        Objects.requireNonNull(session);
        // requireActivity throws IllegalStateException when the fragment is detached, so the
        // fragment must stay attached while headers are built.
        return AppUtils.getRequestHeaders(this.owner.requireActivity(), session);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse response) {
        UserSession session = this.owner.session;
        Objects.requireNonNull(session);
        // The same attachment rule applies when the response arrives. A detached fragment makes
        // this throw before the body is decoded.
        AppUtils.processAuthCookies(session, response, this.owner.requireActivity());
        return super.parseNetworkResponse(response);
    }
}
