/*
 * Builds a GET string request for AdditionalStpFragment, whose reply goes to the given listener
 * and whose failure goes to PurchaseErrorListener. Both headers and cookie handling use the
 * fragment's investor session, read again each time Volley calls in.
 */
package app.callbacks;

import com.android.volley.Request;
import android.app.Activity;

import java.util.Map;
import java.util.Objects;

import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import kotlin.jvm.internal.Ref;

/**
 * Request for AdditionalStpFragment. The URL is read from objectRef.element, which must hold a String.
 */
public final class PurchaseRequest extends StringRequest {
    public final AdditionalStpFragment fragment;

    public PurchaseRequest(Ref.ObjectRef objectRef, AdditionalStpFragment additionalStpFragment, Response.Listener successListener, PurchaseErrorListener errorListener) {
        // The String is read once here, so later changes to objectRef.element do not change this
        // request's URL; a non-String element throws ClassCastException.
        super(Request.Method.GET, (String) objectRef.element, successListener, errorListener);
        this.fragment = additionalStpFragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        UserSession userSession = this.fragment.investor;
        // A null investor throws NullPointerException when Volley builds the headers, so it must
        // be set before the request is queued.
        Objects.requireNonNull(userSession);
        Activity activity = this.fragment.hostActivity;
        // The host activity must also be set by then.
        Objects.requireNonNull(activity);
        return AppUtils.getRequestHeaders(activity, userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse response) {
        UserSession userSession = this.fragment.investor;
        // The same session is required again when the response is parsed.
        Objects.requireNonNull(userSession);
        // Cookies are processed against requireActivity() here, not hostActivity as in the header method.
        AppUtils.processAuthCookies(userSession, response, this.fragment.requireActivity());
        // Standard string decoding runs only after the cookie step has finished without throwing.
        return super.parseNetworkResponse(response);
    }
}
