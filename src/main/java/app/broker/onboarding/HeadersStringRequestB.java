/*
 * Volley GET whose response stays a string, owned by the incomplete onboarding fragment. Headers
 * are built from owner.appSession when the request is sent, and cookies from each response go
 * through processAuthCookies before parsing. appSession must be non-null and the fragment attached
 * throughout, since both hooks re-read them.
 */
package app.broker.onboarding;

import app.callback2.RouterListener;
import app.listeners.ProfileSuccessListener;
import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class HeadersStringRequestB extends StringRequest {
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

    public HeadersStringRequestB(
            Ref.ObjectRef objectRef,
            IncompleteOnboardingFragment incompleteOnboardingFragment,
            ProfileSuccessListener listener,
            RouterListener routerListener
    ) {
        // Method 0 is GET, and the URL is read from objectRef.element only once. Successful
        // responses go to listener, and errors go to routerListener.
        super(0, (String) objectRef.element, listener, routerListener);
        this.owner = incompleteOnboardingFragment;
    }
}
