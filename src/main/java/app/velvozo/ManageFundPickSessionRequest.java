/*
 * Authenticated GET string request from ManageFundPickActivity. Successful replies go to an
 * ActivityResponseCallback and errors to a MultiCallback, unless setErrorListener later installs a
 * different listener. Headers come from the activity's session each time the request is sent, and
 * the URL is fixed at construction, from either an ObjectRef or a string.
 */
package app.velvozo;

import android.content.Context;

import app.callbacks.MultiCallback;
import app.callbacks2.ActivityResponseCallback;

import app.util.AppUtils;
import app.util.UserSession;

import com.android.volley.Request;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;

import lorvabex.common.velvozo.ManageFundPickActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ManageFundPickSessionRequest extends StringRequest {

    public final ManageFundPickActivity activity;

    @Override
    public final Map<String, String> getHeaders() {
        // The session must already be set when Volley sends the request, or the throw below aborts
        // building the headers.
        UserSession userSession = this.activity.session;
        if (userSession == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSession");
            throw null;
        }
        Context applicationContext = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        return AppUtils.getRequestHeaders(applicationContext, userSession);
    }

    public ManageFundPickSessionRequest(ObjectRef urlRef, ManageFundPickActivity activity, ActivityResponseCallback listener, MultiCallback errorListener) {
        // The URL is read from the ObjectRef here, so later changes to it are not
        // seen.
        super(Request.Method.GET, (String) urlRef.element, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {

        // Plain delegation; the base StringRequest decodes the bytes into the string passed to the
        // listener.
        return super.parseNetworkResponse(networkResponse);
    }

    /** The same request built from a URL string. */
    public ManageFundPickSessionRequest(String url, ManageFundPickActivity activity, ActivityResponseCallback listener, MultiCallback errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
        this.activity = activity;
    }

    /** The listener that receives this request's errors; set after construction it replaces the one given. */
    private com.android.volley.Response.ErrorListener replacedErrorListener;

    public void setErrorListener(com.android.volley.Response.ErrorListener errorListener) {
        this.replacedErrorListener = errorListener;
    }

    @Override
    public void deliverError(com.android.volley.VolleyError error) {
        // A listener installed through setErrorListener takes priority; without one, the base
        // class calls the MultiCallback.
        if (replacedErrorListener != null) {
            replacedErrorListener.onErrorResponse(error);
        } else {
            super.deliverError(error);
        }
    }
}
