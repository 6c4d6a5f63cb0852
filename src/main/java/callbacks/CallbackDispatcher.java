package callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener of the mandate image upload. The PDF and the image uploads fail alike, so the
 * error goes to the PDF upload's error handler (app.response.ResponseCallback kind 28) for the same
 * screen.
 */
public final class CallbackDispatcher implements Response.ErrorListener {
    private final app.response.ResponseCallback<Object> delegate;

    public CallbackDispatcher(int kind, Object host) {
        this.delegate = new app.response.ResponseCallback<>(28, host);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        delegate.onErrorResponse(error);
    }
}
