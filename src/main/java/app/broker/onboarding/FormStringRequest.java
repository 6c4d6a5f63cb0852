/*
 * Builds a Volley GET (method 0) string request whose URL is taken from an ObjectRef. It sends
 * headers from the filter fragment's session and runs that session's cookie handling on each
 * response before the default string parsing. Results go to the callback router and errors to the
 * router listener.
 */
package app.broker.onboarding;

import app.callback2.RouterListener;
import app.callbacks2.CallbackRouter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.Map;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import app.util.AppUtils;
import app.util.UserSession;

public final class FormStringRequest extends StringRequest {

    // Provide access to headers
    public final FilterFragment fragment;

    public FormStringRequest(ObjectRef<String> objectRef, FilterFragment filterFragment, CallbackRouter callbackRouter, RouterListener routerListener) {
        // The URL is copied from the ref at construction; later changes to the ref are not seen.
        super(0, (String) objectRef.element, callbackRouter, routerListener);
        this.fragment = filterFragment;

    }
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = null;
        UserSession userSession = fragment.userSession;
        // fragment.userSession must be non-null when Volley asks for headers, or checkNotNull
        // throws.
        Intrinsics.checkNotNull(userSession);
        headers = AppUtils.getRequestHeaders(fragment.getHostContext(), userSession);
        return headers;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        UserSession userSession = fragment.userSession;
        Intrinsics.checkNotNull(userSession);
        // Cookies are recorded before super decodes the body, so the session is updated whatever
        // the body holds.
        AppUtils.processAuthCookies(userSession, response, fragment.getHostContext());

        /*  * Default implementation of the response parser.  */
        return super.parseNetworkResponse(response);
    }
}
