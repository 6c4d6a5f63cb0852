/*
 * Volley GET string request for PersonalDetailsFragment. The fragment's user session supplies the
 * headers, and each response's cookies update that session. This follows the same header and
 * cookie steps as the other broker string requests.
 */
package app.broker.ui;

import java.util.Map;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import app.util.AppUtils;
import app.util.UserSession;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ConfigStringRequest extends StringRequest {
    public final PersonalDetailsFragment owner;

    public ConfigStringRequest(Ref.ObjectRef urlRef, PersonalDetailsFragment personalDetailsFragment, StateSpinnerListener StateSpinnerListener, AccountTypeSpinnerListener AccountTypeSpinnerListener) {
        // By their position in StringRequest's constructor, StateSpinnerListener receives the
        // response string and AccountTypeSpinnerListener receives errors. Method 0 is GET, and the
        // URL is taken from the Ref only at construction.
        super(0, (String) urlRef.element, StateSpinnerListener, AccountTypeSpinnerListener);
        this.owner = personalDetailsFragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        UserSession userSession = this.owner.session;
        // The session must be set on the fragment, and the fragment must be attached, or this
        // throws before the request is sent.
        Intrinsics.checkNotNull(userSession);
        return AppUtils.getRequestHeaders(owner.requireActivity(), userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        UserSession userSession = this.owner.session;
        Intrinsics.checkNotNull(userSession);
        // AppUtils.processAuthCookies sees the raw response first, then StringRequest decodes the
        // body.
        AppUtils.processAuthCookies(userSession, networkResponse, owner.requireActivity());
        return super.parseNetworkResponse(networkResponse);
    }
}
