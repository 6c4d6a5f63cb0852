/*
 * Works like the image upload, but the file bytes and name come from the caller; only the last
 * path segment of the name is sent, and the host's session drives both the headers and cookie
 * storage.
 */
package mandaterequest;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import app.util.AppUtils;
import lorvabex.client.fragments.mandate.BseUploadMandateActivity;
import network.MultipartRequest;

/**
 * Uploads a signed mandate PDF (POST UPLOAD_MANDATE, multipart, the file under "file") with the
 * session headers; the auth cookies of the reply are stored.
 */
public final class MandatePdfUploadRequest extends MultipartRequest {
    private final String fileName;
    private final BseUploadMandateActivity host;
    private final byte[] bytes;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public MandatePdfUploadRequest(String url, String fileName, BseUploadMandateActivity host, byte[] bytes,
            Response.Listener listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.fileName = fileName;
        this.host = host;
        this.bytes = bytes;
    }

    @Override
    public Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(host.getApplicationContext(), host.session);
    }

    @Override
    protected Map<String, DataPart> getByteData() {
        Map<String, DataPart> data = new HashMap<>();
        // Example: "docs/mandate.pdf" becomes "mandate.pdf"; a name without a slash is kept as is,
        // and one ending in a slash becomes empty.
        String name = fileName.contains("/") ? fileName.substring(fileName.lastIndexOf('/') + 1) : fileName;
        // The bytes are sent as application/pdf whatever the name's extension.
        data.put("file", new DataPart(name, bytes, "application/pdf"));
        return data;
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // Cookies are stored before super parses the response.
        AppUtils.processAuthCookies(host.session, response, host.getApplicationContext());
        return super.parseNetworkResponse(response);
    }
}
