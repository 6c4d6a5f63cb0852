package network;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

/** The multipart upload request, under the name the mandate upload screen uses. */
public class VolleyMultipartRequest extends MultipartRequest {
    public VolleyMultipartRequest(String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
}
