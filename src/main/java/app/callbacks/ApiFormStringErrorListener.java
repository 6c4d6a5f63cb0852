/*
 * Forwards ApiFormScreen's request errors to a new ErrorDispatcher of kind 0 bound to the same
 * screen.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Error side of ApiFormScreen's ARN list request: ErrorDispatcher kind 0. */
public final class ApiFormStringErrorListener implements Response.ErrorListener {
    public final ApiFormScreen screen;

    public ApiFormStringErrorListener(ApiFormScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A fresh dispatcher is made for each error, so no state carries between failures.
        new ErrorDispatcher(screen, 0).onErrorResponse(error);
    }
}
