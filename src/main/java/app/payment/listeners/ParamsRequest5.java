/*
 * Sends with headers from the PurchaseFragment's hostActivity and investor. Each network response
 * goes to AppUtils.processAuthCookies before StringRequest decodes the body that
 * PurchaseSchemeListListener receives.
 */
package app.payment.listeners;

import java.util.Map;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import app.util.AppUtils;

/**
 * Scheme list request for a PurchaseFragment, answered by PurchaseSchemeListListener or
 * DialogErrorListener4.
 */
public final class ParamsRequest5 extends StringRequest {
    public final PurchaseFragment activity;

    /**
     * Volley calls this when it performs the request, so the investor's current state is used, not
     * its state at construction.
     */
    @Override
    public final Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(this.activity.hostActivity, this.activity.investor);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        AppUtils.processAuthCookies(this.activity.investor, networkResponse, this.activity.hostActivity);
        return super.parseNetworkResponse(networkResponse);
    }

    public ParamsRequest5(PurchaseFragment purchaseFragment, String str, PurchaseSchemeListListener loggingListResponseListener2, DialogErrorListener4 dialogErrorListener4) {
        // Method 0 is Volley's GET.
        super(0, str, loggingListResponseListener2, dialogErrorListener4);
        this.activity = purchaseFragment;
    }
}
