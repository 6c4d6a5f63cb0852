/*
 * GET request for an AdditionalPurchaseFragment's ARN list, answered by ArnListResponseListener or
 * DialogErrorListener. Headers come from the fragment's hostActivity and investor, and every
 * network response goes through AppUtils.processAuthCookies before StringRequest decodes the body.
 */
package app.payment.listeners;

import java.util.Map;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import app.util.AppUtils;

public final class ParamsRequest extends StringRequest {
    public final AdditionalPurchaseFragment activity;

    /**
     * Volley reads headers when it performs the request, so they reflect the investor at that
     * moment rather than at construction.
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

    public ParamsRequest(AdditionalPurchaseFragment additionalPurchaseFragment, String str, ArnListResponseListener arnListResponseListener, DialogErrorListener dialogErrorListener) {
        // Method 0 is Volley's GET.
        super(0, str, arnListResponseListener, dialogErrorListener);
        this.activity = additionalPurchaseFragment;
    }
}
