/*
 * Builds a Volley request whose multipart/form-data body is written by hand. getBody first writes
 * one part per entry of getParams, then one part per file from getByteData, which subclasses
 * override to supply DataPart objects, and ends with the closing boundary. The boundary is fixed
 * when the request is created and is announced in getBodyContentType, so the header and the body
 * always agree. A successful reply is passed to the listener unparsed.
 */
package network;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A multipart/form-data POST: the text fields of getParams and the files of getByteData, each
 * file a DataPart (name and bytes). The reply is handed on as the raw NetworkResponse.
 */
public class MultipartRequest extends Request<NetworkResponse> {
    private static final String LINE_END = "\r\n";
    private static final String TWO_HYPHENS = "--";
    /**
     * Made once per request from the current time in milliseconds. The body delimiters and the
     * Content-Type header both use this single value.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> listener;

    /** One file of the form: its name, bytes and content type. */
    public static class DataPart {
        private final String fileName;
        private final byte[] content;
        private final String type;

        public DataPart(String fileName, byte[] content) {
            // The two-argument form infers the content type from the name alone. A name ending in
            // ".pdf" gives application/pdf, and anything else, including a null name, is sent as
            // image/png.
            this(fileName, content, fileName != null && fileName.endsWith(".pdf") ? "application/pdf" : "image/png");
        }

        public DataPart(String fileName, byte[] content, String type) {
            this.fileName = fileName;
            this.content = content;
            this.type = type;
        }

        public String getFileName() {
            return fileName;
        }

        public byte[] getContent() {
            return content;
        }

        public String getType() {
            return type;
        }
    }

    public MultipartRequest(String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.listener = listener;
    }

    public MultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /** The files of the form, by field name. */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        // Returns null by default, so a request that does not override it sends only text fields
        // and the closing boundary.
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            Map<String, String> params = getParams();
            // Volley's default getParams returns null, and then no text parts are written.
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    write(out, TWO_HYPHENS + boundary + LINE_END);
                    write(out, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END + LINE_END);
                    // A null value is sent as an empty field instead of the text "null".
                    write(out, (entry.getValue() == null ? "" : entry.getValue()) + LINE_END);
                }
            }
            Map<String, DataPart> files = getByteData();
            if (files != null) {
                for (Map.Entry<String, DataPart> entry : files.entrySet()) {
                    DataPart part = entry.getValue();
                    write(out, TWO_HYPHENS + boundary + LINE_END);
                    // The map key becomes the form field name, and the DataPart supplies the file
                    // name. Both are written without escaping.
                    write(out, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\"" + part.getFileName() + "\"" + LINE_END);
                    write(out, "Content-Type: " + part.getType() + LINE_END + LINE_END);
                    // The raw bytes are written unencoded between the part headers and the
                    // trailing line end.
                    out.write(part.getContent());
                    write(out, LINE_END);
                }
            }
            // The closing delimiter has two hyphens on both sides of the boundary, for example
            // --apiclient-123-- followed by CRLF.
            write(out, TWO_HYPHENS + boundary + TWO_HYPHENS + LINE_END);
        } catch (IOException e) {
            // On a write failure the request gets a null body instead of a partial one.
            return null;
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // Only cache headers are parsed. The listener receives the whole NetworkResponse,
        // including status code, headers and raw body bytes.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }
}
