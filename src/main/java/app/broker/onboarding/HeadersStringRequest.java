/*
 * Volley GET whose response is kept as a raw string. Headers are built from the owning fragment's
 * appSession when the request is sent, and auth cookies are processed from each response before
 * parsing. requireActivity throws if the fragment is detached and a null appSession fails
 * checkNotNull, so both must hold until the response arrives.
 */
package app.broker.onboarding;

import app.callback2.ResponseDispatcher;
import app.callbacks2.CallbackDispatcher;
import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class HeadersStringRequest extends StringRequest {
    public final IncompleteOnboardingFragment owner;

    @Override
    public final Map<String, String> getHeaders() {
        Intrinsics.checkNotNull(owner.appSession);
        return AppUtils.getRequestHeaders(owner.requireActivity(), owner.appSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(
            NetworkResponse networkResponse)
    {
        UserSession userSession = owner.appSession;
        Intrinsics.checkNotNull(userSession);
        AppUtils.processAuthCookies(userSession, networkResponse, owner.requireActivity());
        return super.parseNetworkResponse(networkResponse);
    }

    public HeadersStringRequest(
            Ref.ObjectRef objectRef,
            IncompleteOnboardingFragment incompleteOnboardingFragment,
            ResponseDispatcher responseDispatcher,
            CallbackDispatcher dispatcher
    ) {
        // Method 0 is GET. The URL is copied out of the ref once here, so later changes to the ref
        // do not reach this request.
        super(0, (String) objectRef.element, responseDispatcher, dispatcher);
        this.owner = incompleteOnboardingFragment;
    }
}
