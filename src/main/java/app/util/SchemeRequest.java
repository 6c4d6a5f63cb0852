package app.util;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import kotlin.jvm.internal.Ref;

/**
 * The session refresh that AppUtils.refreshSession posts: sent with the session's auth headers, and
 * the cookies of the reply stored before it is parsed.
 */
public final class SchemeRequest extends StringRequest {
    private final UserSession session;
    private final Context context;

    @SuppressWarnings("unchecked")
    public SchemeRequest(Ref.ObjectRef<String> url, UserSession session, Context context,
            Response.Listener listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url.element, listener, errorListener);
        this.session = session;
        this.context = context;
    }

    @Override
    public Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(context, session);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        AppUtils.processAuthCookies(session, response, context);
        return super.parseNetworkResponse(response);
    }
}
