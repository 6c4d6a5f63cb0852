/*
 * GET string request for HomeFragment2, built with a response dispatcher and callback, that sends
 * the app's request headers from the fragment's host activity and session. It runs auth-cookie
 * handling on each response before parsing.
 */
package lorvabex.client.home;

import java.util.Map;

import app.response.ResponseCallback;
import app.response.ResponseDispatcher;
import app.util.AppUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import kotlin.jvm.internal.Ref;

public final class ProfileHeaderStringRequest extends StringRequest {
    public final HomeFragment2 owner;

    public ProfileHeaderStringRequest(Ref.ObjectRef objectRef, HomeFragment2 homeFragment2, ResponseDispatcher responseDispatcher, ResponseCallback responseCallback) {
        // The URL is copied out of the ObjectRef when the request is built, so later changes to
        // the ref do not redirect it.
        super(Method.GET, (String) objectRef.element, responseDispatcher, responseCallback);
        this.owner = homeFragment2;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(this.owner.hostActivity, this.owner.session);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        AppUtils.processAuthCookies(this.owner.session, networkResponse, this.owner.hostActivity);
        return super.parseNetworkResponse(networkResponse);
    }
}
