package app.broker.onboarding;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import app.callback2.RouterListener;
import app.listeners.ProfileSuccessListener;
import app.util.AppUtils;
import kotlin.jvm.internal.Ref;

/**
 * GET of a page of the broker's pending onboardings, sent with the session headers; the session
 * reads the reply's cookies before the body is parsed.
 */
public final class ProfileListRequest extends StringRequest {
    public final IncompleteOnboardingFragment fragment;

    public ProfileListRequest(Ref.ObjectRef url, IncompleteOnboardingFragment fragment, ProfileSuccessListener listener,
            RouterListener errorListener) {
        super(Method.GET, (String) url.element, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(fragment.requireContext(), fragment.appSession);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        AppUtils.processAuthCookies(fragment.appSession, response, fragment.requireContext());
        return super.parseNetworkResponse(response);
    }
}
