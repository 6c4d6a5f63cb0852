package app.broker.onboarding;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Error listener of the tax step's holder request: hands the error to the listener it wraps. */
public final class ErrorCallback implements Response.ErrorListener {
    public final Response.ErrorListener delegate;

    public ErrorCallback(Response.ErrorListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        delegate.onErrorResponse(error);
    }
}
