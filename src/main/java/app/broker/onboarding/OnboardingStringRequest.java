/*
 * Sends a GET (Volley method code 0) on behalf of the PAN step fragment to the URL held in the
 * passed reference, with headers from the fragment's broker session. Each network response goes
 * through AppUtils.processAuthCookies before the standard string parsing.
 */
package app.broker.onboarding;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import app.callback2.ResponseDispatcher;
import app.callbacks2.CallbackDispatcher;

import app.util.AppUtils;
import app.util.UserSession;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class OnboardingStringRequest extends StringRequest {
    public final NseStep1PanFragment owner;

    public OnboardingStringRequest(Ref.ObjectRef urlRef, NseStep1PanFragment nseStep1PanFragment, ResponseDispatcher responseDispatcher, CallbackDispatcher callbackDispatcher) {
        // The URL is read from the reference once, at construction; later changes to the reference
        // do not affect this request.
        super(0, (String) urlRef.element, responseDispatcher, callbackDispatcher);
        this.owner = nseStep1PanFragment;
    }

    @Override // com.android.volley.Request
    public final Map<String, String> getHeaders() {
        UserSession userSession = this.owner.broker;
        Intrinsics.checkNotNull(userSession);
        return AppUtils.getRequestHeaders(this.owner.requireActivity(), userSession);
    }

    /**
     * Needs the fragment attached and a non-null broker session, since requireActivity and
     * checkNotNull throw otherwise; cookies are processed before super parses the body.
     */
    @Override // com.android.volley.toolbox.StringRequest, com.android.volley.Request
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        UserSession userSession = this.owner.broker;
        Intrinsics.checkNotNull(userSession);
        AppUtils.processAuthCookies(userSession, networkResponse, this.owner.requireActivity());
        return super.parseNetworkResponse(networkResponse);
    }
}
