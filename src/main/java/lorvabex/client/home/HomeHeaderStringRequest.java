/*
 * GET string request for HomeFragment2 that sends the app's request headers, built from the
 * fragment's host activity and session. Each response passes through auth-cookie handling before
 * Volley parses it as a string.
 */
package lorvabex.client.home;

import java.util.Map;

import app.callback2.ResponseDispatcher;
import app.response.DispatchingCallback;
import app.util.AppUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import kotlin.jvm.internal.Ref;

public final class HomeHeaderStringRequest extends StringRequest {
    public final HomeFragment2 owner;

    public HomeHeaderStringRequest(Ref.ObjectRef objectRef, HomeFragment2 homeFragment2, DispatchingCallback dispatchingCallback, ResponseDispatcher responseDispatcher) {
        // The URL is taken from the ObjectRef's element at this moment; later writes to the ref
        // are not seen.
        super(Method.GET, (String) objectRef.element, dispatchingCallback, responseDispatcher);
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
