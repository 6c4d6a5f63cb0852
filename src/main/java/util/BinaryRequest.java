package util;

import com.android.volley.Response;

import java.util.Map;

/** The byte request (a file download) under the name the meeting-note screen uses. */
public class BinaryRequest extends app.util.ApiRequest {
    public BinaryRequest(int method, String url, Response.Listener<? super byte[]> listener, Response.ErrorListener errorListener, Map<String, String> params) {
        super(method, url, listener, errorListener, params);
    }
}
