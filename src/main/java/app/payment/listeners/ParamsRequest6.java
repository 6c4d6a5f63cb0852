/*
 * GET request for an OrderActivity's ARN list, answered by ArnListResponseListener3 or
 * DialogErrorListener5. Headers come from the activity's context and userSession, and every
 * response is passed to AppUtils.processAuthCookies before the body is decoded.
 */
package app.payment.listeners;

import java.util.Map;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import app.util.AppUtils;

public final class ParamsRequest6 extends StringRequest {
    public final OrderActivity activity;

    @Override
    public final Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(this.activity.context, this.activity.userSession);
    }

    /**
     * Runs before super, so cookies are handled before the listener sees the reply.
     */
    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        AppUtils.processAuthCookies(this.activity.userSession, networkResponse, this.activity.context);
        return super.parseNetworkResponse(networkResponse);
    }

    public ParamsRequest6(OrderActivity orderActivity, String str, ArnListResponseListener3 arnListResponseListener3, DialogErrorListener5 dialogErrorListener5) {
        // 0 is Volley's GET method.
        super(0, str, arnListResponseListener3, dialogErrorListener5);
        this.activity = orderActivity;
    }
}
