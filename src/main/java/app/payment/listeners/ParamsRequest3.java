/*
 * GET request for a PurchaseFragment's ARN list, answered by ArnListResponseListener2 or
 * DialogErrorListener3. Headers come from the fragment's hostActivity and investor, and every
 * response passes through AppUtils.processAuthCookies before the body is decoded.
 */
package app.payment.listeners;

import java.util.Map;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import app.util.AppUtils;

public final class ParamsRequest3 extends StringRequest {
    public final PurchaseFragment activity;

    @Override
    public final Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(this.activity.hostActivity, this.activity.investor);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        AppUtils.processAuthCookies(this.activity.investor, networkResponse, this.activity.hostActivity);
        return super.parseNetworkResponse(networkResponse);
    }

    public ParamsRequest3(PurchaseFragment purchaseFragment, String str, ArnListResponseListener2 arnListResponseListener2, DialogErrorListener3 dialogErrorListener3) {
        // Method 0 selects GET; both listeners are fixed at construction.
        super(0, str, arnListResponseListener2, dialogErrorListener3);
        this.activity = purchaseFragment;
    }
}
