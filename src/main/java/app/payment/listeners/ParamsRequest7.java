/*
 * Builds headers from the PurchaseFragment's hostActivity and investor on each send. The raw
 * network response goes to AppUtils.processAuthCookies before StringRequest decodes the body for
 * PurchaseInvestmentTypeListener.
 */
package app.payment.listeners;

import java.util.Map;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import app.util.AppUtils;

/**
 * Scheme detail request for a PurchaseFragment, answered by PurchaseInvestmentTypeListener or
 * ErrorListener2.
 */
public final class ParamsRequest7 extends StringRequest {
    public final PurchaseFragment activity;

    @Override
    public final Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(this.activity.hostActivity, this.activity.investor);
    }

    /**
     * Cookies are processed ahead of super's decoding, so processAuthCookies has run before the
     * listener gets the body.
     */
    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        AppUtils.processAuthCookies(this.activity.investor, networkResponse, this.activity.hostActivity);
        return super.parseNetworkResponse(networkResponse);
    }

    public ParamsRequest7(PurchaseFragment purchaseFragment, String str, PurchaseInvestmentTypeListener loggingResponseListener2, ErrorListener2 errorListener2) {
        // 0 is Volley's GET method.
        super(0, str, loggingResponseListener2, errorListener2);
        this.activity = purchaseFragment;
    }
}
