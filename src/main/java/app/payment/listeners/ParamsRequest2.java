/*
 * Each send builds headers from the activity's context and userSession. Each network response is
 * passed to AppUtils.processAuthCookies before StringRequest turns the body into the string that
 * OrderSchemeListListener receives.
 */
package app.payment.listeners;

import java.util.Map;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import app.util.AppUtils;

/**
 * Scheme list request for an OrderActivity, answered by OrderSchemeListListener or
 * DialogErrorListener2.
 */
public final class ParamsRequest2 extends StringRequest {
    public final OrderActivity activity;

    @Override
    public final Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(this.activity.context, this.activity.userSession);
    }

    /**
     * Cookie processing runs before super decodes the body, so it is done before the response is
     * delivered to the listener.
     */
    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        AppUtils.processAuthCookies(this.activity.userSession, networkResponse, this.activity.context);
        return super.parseNetworkResponse(networkResponse);
    }

    public ParamsRequest2(OrderActivity orderActivity, String str, OrderSchemeListListener loggingListResponseListener, DialogErrorListener2 dialogErrorListener2) {
        // 0 is Volley's GET method.
        super(0, str, loggingListResponseListener, dialogErrorListener2);
        this.activity = orderActivity;
    }
}
