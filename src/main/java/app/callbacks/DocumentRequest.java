/*
 * GET string request for DocumentFragment whose URL is read once from a Kotlin Ref box when it is
 * built. It adds session headers to the outgoing call and hands response cookies to the session
 * before normal string parsing.
 */
package app.callbacks;

import com.android.volley.Request;
import android.app.Activity;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.util.AppUtils;
import app.util.UserSession;

import java.util.Map;

public final class DocumentRequest extends StringRequest {

    public final DocumentFragment fragment;

    public DocumentRequest(Ref.ObjectRef objectRef, DocumentFragment documentFragment, DocumentResponseListener responseListener, DocumentErrorListener errorListener) {
        super(Request.Method.GET, (String) objectRef.element, responseListener, errorListener);
        this.fragment = documentFragment;
    }

    @Override // com.android.volley.toolbox.StringRequest, com.android.volley.Request
    public final Map<String, String> getHeaders() {
        UserSession session = this.fragment.readinessSession;
        // Both readinessSession and hostActivity must be set by the time Volley asks for headers,
        // or these checks throw.
        Intrinsics.checkNotNull(session);
        Activity activity = this.fragment.hostActivity;
        Intrinsics.checkNotNull(activity);
        return AppUtils.getRequestHeaders(activity, session);
    }

    @Override // com.android.volley.toolbox.StringRequest, com.android.volley.Request
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        UserSession session = this.fragment.readinessSession;
        Intrinsics.checkNotNull(session);
        // Cookies reach the session before StringRequest decodes the body. This step uses
        // getActivityContext rather than hostActivity and checks only the session for null.
        AppUtils.processAuthCookies(session, networkResponse, this.fragment.getActivityContext());
        return super.parseNetworkResponse(networkResponse);
    }
}
