/*
 * Error listener that passes a request failure to a new ErrorResponseHandler built with the
 * fragment and kind it was given.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Error side of a DocumentRequest: ErrorResponseHandler of the same kind. */
public final class DocumentErrorListener implements Response.ErrorListener {
    public final DocumentFragment fragment;
    public final int kind;

    public DocumentErrorListener(DocumentFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The kind is fixed at construction, with one listener per request.
        new ErrorResponseHandler(fragment, kind).onErrorResponse(error);
    }
}
