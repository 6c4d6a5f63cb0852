package app.error;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.ProgressHelper;

/**
 * Error listener that needs no screen: kind picks what it does. Kind 7 is the network-error
 * screen's reload: the failed call only takes the progress away, and the screen stays as it is.
 */
public final class ErrorCallback implements Response.ErrorListener {
    public final int kind;

    public ErrorCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 7:
                ProgressHelper.hide();
                return;
            default:
                throw new IllegalStateException("ErrorCallback: no handler for kind " + kind);
        }
    }
}
