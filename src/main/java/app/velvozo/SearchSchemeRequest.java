/*
 * Authenticated GET string request for SearchSchemeActivity. A CallbackDispatcher receives replies
 * and an AnimationCallback receives errors. Headers come from the activity's session at send time,
 * and the URL is fixed at construction from either an ObjectRef or a plain string.
 */
package app.velvozo;

import android.content.Context;

import app.util.AppUtils;
import app.util.UserSession;

import com.android.volley.Request;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;

import lorvabex.common.velvozo.SearchSchemeActivity;
import lorvabex.ui.callbacks.CallbackDispatcher;

import java.util.Map;

import xa.AnimationCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class SearchSchemeRequest extends StringRequest {

    public final SearchSchemeActivity activity;


    @Override
    public final Map<String, String> getHeaders() {
        // Volley calls this when it sends the request, so the session must be set before the
        // request is queued; otherwise the throw below aborts it.
        UserSession userSession = this.activity.session;
        if (userSession == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSession");
            throw null;
        }
        Context applicationContext = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        return AppUtils.getRequestHeaders(applicationContext, userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {

        // Delegates to StringRequest for decoding the body.
        return super.parseNetworkResponse(networkResponse);
    }

    public SearchSchemeRequest(ObjectRef urlRef, SearchSchemeActivity activity, CallbackDispatcher listener, AnimationCallback errorListener) {
        // The URL comes from the ObjectRef at construction only.
        super(Request.Method.GET, (String) urlRef.element, listener, errorListener);
        this.activity = activity;
    }

    /** The same request built from a URL string. */
    public SearchSchemeRequest(String url, SearchSchemeActivity activity, CallbackDispatcher listener, AnimationCallback errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
        this.activity = activity;
    }
}
