package app.callbacks;

import com.android.volley.Response;

/**
 * Reply of a DocumentRequest: handed to the screen that made it (DocumentFragment.onDocumentResponse)
 * with the request's kind and URL.
 */
public final class DocumentResponseListener implements Response.Listener<String> {
    public final DocumentFragment fragment;
    public final String url;
    public final int kind;

    public DocumentResponseListener(DocumentFragment fragment, String url, int kind) {
        this.fragment = fragment;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        if (fragment.isActive()) {
            fragment.onDocumentResponse(kind, url, response);
        }
    }
}
