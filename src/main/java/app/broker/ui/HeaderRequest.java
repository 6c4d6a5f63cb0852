/*
 * Performs a GET string request for the nominee screen, adding headers built from the fragment's
 * session and passing response headers to that session before the body is parsed.
 */
package app.broker.ui;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;

import java.util.Map;
import java.util.Objects;

import app.response.DispatchingCallback;
import app.response.ResponseCallback2;

import app.util.AppUtils;
import app.util.UserSession;

import kotlin.jvm.internal.Ref;

/**
 * The URL comes from objectRef.element, which must hold a String or the cast fails at construction.
 */
public final class HeaderRequest extends StringRequest {

    public final NomineeFragment owner;

    public HeaderRequest(Ref.ObjectRef objectRef, NomineeFragment owner, ResponseCallback2 responseCallback2, DispatchingCallback dispatchingCallback) {
        // Method 0 is Volley's Request.Method.GET, and the URL is taken from the reference once,
        // at construction.
        super(0, (String) objectRef.element, responseCallback2, dispatchingCallback);
        this.owner = owner;
    }

    @Override
    public Map<String, String> getHeaders() {
        UserSession userSession = this.owner.userSession;
        Objects.requireNonNull(userSession);
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // Volley asks for headers; the same holds in parseNetworkResponse.
        return AppUtils.getHeaders(this.owner.requireActivity(), userSession);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        UserSession userSession = this.owner.userSession;
        Objects.requireNonNull(userSession);
        AppUtils.handleResponseHeaders(userSession, response, this.owner.requireActivity());
        return super.parseNetworkResponse(response);
    }
}
