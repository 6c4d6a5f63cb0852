/*
 * The constructor keeps the host activity and the bitmap; MultipartRequest then asks this class
 * for headers and for the file part when the request is sent, and passes the reply through
 * parseNetworkResponse. The host's session feeds both the headers and the cookie store.
 */
package mandaterequest;

import android.graphics.Bitmap;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import app.util.AppUtils;
import lorvabex.client.fragments.mandate.BseUploadMandateActivity;
import network.MultipartRequest;

/**
 * Uploads a signed mandate image (POST UPLOAD_MANDATE, multipart, the picture as a JPEG under
 * "file") with the session headers; the auth cookies of the reply are stored.
 */
public final class MandateImageUploadRequest extends MultipartRequest {
    private final BseUploadMandateActivity host;
    private final Bitmap bitmap;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public MandateImageUploadRequest(String url, BseUploadMandateActivity host, Bitmap bitmap,
            Response.Listener listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.host = host;
        this.bitmap = bitmap;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Headers are built at send time from the host's current session.
        return AppUtils.getRequestHeaders(host.getApplicationContext(), host.session);
    }

    @Override
    protected Map<String, DataPart> getByteData() {
        Map<String, DataPart> data = new HashMap<>();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A null bitmap still sends a file part, with zero bytes.
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The timestamp gives each upload its own file name.
        data.put("file", new DataPart("mandate_" + System.currentTimeMillis() + ".jpg", out.toByteArray(), "image/jpeg"));
        return data;
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // Runs before super, so cookies are stored whatever the parent does with the response.
        AppUtils.processAuthCookies(host.session, response, host.getApplicationContext());
        return super.parseNetworkResponse(response);
    }
}
