/*
 * Requests the portfolio report PDF. The headers come from AppUtils with the fragment's session,
 * and the auth cookies of the reply are processed before ApiRequest turns the body into bytes.
 */
package app.ui.broker;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.util.Map;

import app.util.ApiRequest;
import app.util.AppUtils;

/** GET of a report PDF (the reply is the file's bytes) with the session's headers and cookies. */
public final class ReportDownloadRequest extends ApiRequest {
    public final BrokerReportFragment fragment;

    public ReportDownloadRequest(BrokerReportFragment fragment, String url, Response.Listener<byte[]> listener,
            Response.ErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener, null);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Volley asks for the headers on its own thread when it sends the request; requireContext
        // throws if the fragment has been detached by then.
        return AppUtils.getRequestHeaders(fragment.requireContext(), fragment.session);
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        // Cookies are processed first; super then records the reply headers in
        // ApiRequest.responseHeaders, where ReportFiles reads the file name.
        AppUtils.processAuthCookies(fragment.session, response, fragment.requireContext());
        return super.parseNetworkResponse(response);
    }
}
