/*
 * Builds the GET request for the scheme detail. Each request carries headers that AppUtils builds
 * from the fragment's host activity and investor. Every raw reply goes through
 * AppUtils.processAuthCookies before StringRequest decodes the body and Volley hands it on.
 */
package app.payment.listeners;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import app.util.AppUtils;

/** Scheme detail request of an AdditionalPurchaseFragment (the scheme picked in the change dialog). */
public final class SchemeListRequest extends StringRequest {
    public final AdditionalPurchaseFragment activity;

    public SchemeListRequest(AdditionalPurchaseFragment fragment, String url, SchemeResponseListener listener,
                             FragCasArns errorListener) {
        // Method 0 is Volley's GET, so the request sends no body.
        super(0, url, listener, errorListener);
        this.activity = fragment;
    }

    @Override
    public Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(activity.hostActivity, activity.investor);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        AppUtils.processAuthCookies(activity.investor, networkResponse, activity.hostActivity);
        return super.parseNetworkResponse(networkResponse);
    }
}
