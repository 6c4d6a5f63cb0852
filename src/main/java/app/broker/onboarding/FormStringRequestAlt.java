/*
 * Sends a Volley GET (method 0) for a string, with its URL taken from an ObjectRef. Results go to
 * a CallbackDispatcher and errors to an ErrorCallback. Headers come from the filter fragment's
 * session, and every response updates that session's cookies before the default string parsing.
 */
package app.broker.onboarding;

import app.callbacks2.CallbackDispatcher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.Map;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import app.util.AppUtils;
import app.util.UserSession;

public final class FormStringRequestAlt extends StringRequest {

    // Provide access to headers
    public final FilterFragment fragment;

    public FormStringRequestAlt(ObjectRef<String> objectRef, FilterFragment filterFragment, CallbackDispatcher callbackDispatcher, ErrorCallback errorCallback) {
        // The ref is read once here, so reassigning its element later leaves this request's URL
        // unchanged.
        super(0, (String) objectRef.element, callbackDispatcher, errorCallback);
        this.fragment = filterFragment;

    }
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = null;
        UserSession userSession = fragment.userSession;
        // A null userSession on the fragment makes checkNotNull throw when the headers are built.
        Intrinsics.checkNotNull(userSession);
        headers = AppUtils.getRequestHeaders(fragment.getHostContext(), userSession);
        return headers;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        UserSession userSession = fragment.userSession;
        Intrinsics.checkNotNull(userSession);
        // Cookie handling runs before the body is decoded, so every response reaches the session.
        AppUtils.processAuthCookies(userSession, response, fragment.getHostContext());
        /*  * Default implementation of the response parser.  */
        return super.parseNetworkResponse(response);
    }
}
