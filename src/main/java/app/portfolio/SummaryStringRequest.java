/*
 * Issues a GET StringRequest tied to a SummaryOwner, whose user and host activity supply the
 * request headers and receive the auth cookies of each reply. The BaseOtpFragment serves as the
 * response listener and SummaryErrorListener as the error listener. Cookies are processed before
 * the body goes to the standard String parsing.
 */
package app.portfolio;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import app.util.AppUtils;

import java.util.Map;

public final class SummaryStringRequest extends StringRequest {

    public final SummaryOwner owner;

    @Override // com.android.volley.Request
    public final Map<String, String> getHeaders() {
        SummaryOwner summaryOwner = this.owner;
        return AppUtils.getRequestHeaders(summaryOwner.hostActivity, summaryOwner.user);
    }

    @Override // com.android.volley.toolbox.StringRequest
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        SummaryOwner summaryOwner = this.owner;
        AppUtils.processAuthCookies(summaryOwner.user, networkResponse, summaryOwner.hostActivity);
        return super.parseNetworkResponse(networkResponse);
    }

    public SummaryStringRequest(SummaryOwner summaryOwner, String str, BaseOtpFragment baseOtpFragment, SummaryErrorListener summaryErrorListener) {
        super(0, str, baseOtpFragment, summaryErrorListener);
        this.owner = summaryOwner;
    }
}
