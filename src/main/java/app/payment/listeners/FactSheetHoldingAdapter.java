/*
 * Volley GET for a fund schemes list. It builds headers from the fragment's investor session each
 * time it is sent, and hands the response cookies back to that session before the string body is
 * parsed. Success is routed through a method reference to ErrorListener2.onSchemesResponse.
 */
package app.payment.listeners;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import app.util.AppUtils;

/**
 * Fund schemes request of an AdditionalPurchaseFragment (change of scheme); the reply goes to
 * ErrorListener2's scheme-list handler, errors to FactSheetCalendarAdapter.
 */
public final class FactSheetHoldingAdapter extends StringRequest {
    public final AdditionalPurchaseFragment activity;

    public FactSheetHoldingAdapter(AdditionalPurchaseFragment fragment, String url, ErrorListener2 listener,
                                   FactSheetCalendarAdapter errorListener) {
        // Method 0 is GET. The method reference is evaluated here, so a null listener throws at
        // construction.
        super(0, url, listener::onSchemesResponse, errorListener);
        this.activity = fragment;
    }

    @Override
    public Map<String, String> getHeaders() {
        // The headers come from the fragment's current investor session and host activity.
        return AppUtils.getRequestHeaders(activity.hostActivity, activity.investor);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        // Cookies are processed first, so the session is updated even if parsing fails.
        AppUtils.processAuthCookies(activity.investor, networkResponse, activity.hostActivity);
        return super.parseNetworkResponse(networkResponse);
    }
}
