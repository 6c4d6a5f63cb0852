package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Error side of ApiFormScreen's client profile request: ResultCallback kind 2 (no progress to close). */
public final class ApiFormErrorListener implements Response.ErrorListener {
    public final ApiFormScreen screen;

    public ApiFormErrorListener(ApiFormScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        new ResultCallback(screen, 2).onErrorResponse(error);
    }
}
