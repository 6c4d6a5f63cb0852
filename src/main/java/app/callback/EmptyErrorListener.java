/*
 * A Volley error listener that discards every error, letting a request be sent without any
 * reaction to failure.
 */
package app.callback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class EmptyErrorListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors are ignored
    }
}
