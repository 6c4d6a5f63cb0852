/*
 * Volley error listener for ClientHomeFragment that hands each error to the shared AppUtils
 * handler along with the fragment's session and host activity.
 */
package lorvabex.client.home;

import app.util.AppUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorResponseListener implements Response.ErrorListener {
    public final ClientHomeFragment fragment;

    public ErrorResponseListener(ClientHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Errors arriving after the fragment has been removed are dropped.
        if (!this.fragment.isAdded()) {
            return;
        }
        ClientHomeFragment clientHomeFragment = this.fragment;
        AppUtils.handleVolleyError(volleyError, clientHomeFragment.session, clientHomeFragment.hostActivity, "");
    }
}
