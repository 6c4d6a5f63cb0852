/*
 * GET request that fetches the invite text. InviteResponseListener gets the decoded body and
 * DialogErrorListener gets any failure. Both hooks below read the owner's session and context, so
 * the owner must hold them both when the request is sent and when its reply arrives.
 */
package app.invite;

import java.util.Map;

import app.util.AppUtils;
import app.util.UserSession;

import com.android.volley.Request;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Session headers are added to every attempt, and auth cookies are read from
 * every response.
 */
public final class InviteRequest extends StringRequest {
    public final InviteOwner owner;

    public InviteRequest(InviteOwner owner, String url, InviteResponseListener inviteResponseListener, DialogErrorListener dialogErrorListener) {
        super(Request.Method.GET, url, inviteResponseListener, dialogErrorListener);
        this.owner = owner;
    }

    @Override
    public final Map<String, String> getHeaders() {
        InviteOwner inviteOwner = this.owner;
        UserSession session = inviteOwner.session;
        return AppUtils.getRequestHeaders(inviteOwner.context, session);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        InviteOwner inviteOwner = this.owner;
        // Cookies are stored before super decodes the body, so they are kept even from a reply
        // whose JSON status the listener later treats as a failure.
        AppUtils.processAuthCookies(inviteOwner.session, networkResponse, inviteOwner.context);
        return super.parseNetworkResponse(networkResponse);
    }
}
