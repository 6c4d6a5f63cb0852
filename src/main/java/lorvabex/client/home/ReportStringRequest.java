/*
 * GET string request for HomeFragment that sends the app's request headers, built from the
 * fragment's host activity and session, and routes errors to a StoragePermissionCallback. It runs
 * auth-cookie handling on every response before Volley parses it.
 */
package lorvabex.client.home;

import java.util.Map;

import app.response.ResponseDispatcher;
import app.util.AppUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class ReportStringRequest extends StringRequest {
    public final HomeFragment owner;

    public ReportStringRequest(HomeFragment homeFragment, String url, ResponseDispatcher responseDispatcher, StoragePermissionCallback storagePermissionCallback) {
        super(Method.GET, url, responseDispatcher, storagePermissionCallback);
        this.owner = homeFragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HomeFragment homeFragment = this.owner;
        return AppUtils.getRequestHeaders(homeFragment.hostActivity, homeFragment.session);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        HomeFragment homeFragment = this.owner;
        // Cookie handling comes first, so the session is updated before the parsed body reaches
        // the dispatcher.
        AppUtils.processAuthCookies(homeFragment.session, networkResponse, homeFragment.hostActivity);
        return super.parseNetworkResponse(networkResponse);
    }
}
