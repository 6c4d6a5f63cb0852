/*
 * Builds a GET string request for AdditionalSwpFragment whose failures go to MultiCallback; one
 * constructor takes a SchemeSuccessListener, the other any String listener. Both getHeaders() and
 * parseNetworkResponse() require the fragment's session and hostActivity to be non-null, and they
 * throw NullPointerException otherwise.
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
 * Request for AdditionalSwpFragment. The URL comes from objectRef.element cast to String, and headers
 * and cookies both use the fragment's session.
 */
public final class SchemeRequest extends StringRequest {
    public final AdditionalSwpFragment fragment;

    public SchemeRequest(Ref.ObjectRef objectRef, AdditionalSwpFragment additionalSwpFragment, SchemeSuccessListener successListener, MultiCallback errorListener) {
        // The URL is read from the reference once, here; a later change to objectRef.element does
        // not affect this request.
        super(Request.Method.GET, (String) objectRef.element, successListener, errorListener);
        this.fragment = additionalSwpFragment;
    }

    /** The same request for a caller that holds the URL itself; any String listener takes the reply. */
    public SchemeRequest(String url, AdditionalSwpFragment additionalSwpFragment, Response.Listener<String> listener, MultiCallback errorListener) {
        // Same setup, for a caller that passes the URL directly; the listener is stored by the
        // superclass as given.
        super(Request.Method.GET, url, listener, errorListener);
        this.fragment = additionalSwpFragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        UserSession userSession = this.fragment.session;
        // Checked each time Volley builds the headers, so the session must be set before the
        // request is queued.
        Objects.requireNonNull(userSession);
        Activity activity = this.fragment.hostActivity;
        Objects.requireNonNull(activity);
        return AppUtils.getRequestHeaders(activity, userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse response) {
        UserSession userSession = this.fragment.session;
        Objects.requireNonNull(userSession);
        // Cookies use the stored hostActivity here, so parsing does not depend on the fragment
        // still being attached.
        Activity activity = this.fragment.hostActivity;
        Objects.requireNonNull(activity);
        AppUtils.processAuthCookies(userSession, response, activity);
        // String decoding runs only after the cookie step finishes without throwing.
        return super.parseNetworkResponse(response);
    }
}
