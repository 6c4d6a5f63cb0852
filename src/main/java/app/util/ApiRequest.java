package app.util;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;

/**
 * A Volley request whose reply is the raw bytes of the body (a PDF or Excel file). The headers of
 * the last reply stay in responseHeaders, where the callers read the file name from
 * Content-Disposition.
 */
public class ApiRequest extends Request<byte[]> {
    public static Map<String, String> responseHeaders = new HashMap<>();

    private final Response.Listener<? super byte[]> listener;
    private final Map<String, String> params;

    public ApiRequest(int method, String url, Response.Listener<? super byte[]> listener, Response.ErrorListener errorListener, Map<String, String> params) {
        super(method, url, errorListener);
        this.listener = listener;
        this.params = params;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    protected void deliverResponse(byte[] response) {
        listener.onResponse(response);
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        responseHeaders = response.headers;
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }
}
