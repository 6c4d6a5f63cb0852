package volleycallbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.factsheet.error.FactSheetErrorListener;
import lorvabex.common.factsheet.FactSheetActivity;

/**
 * Error listener of a fact sheet data request: the error is handled as FactSheetErrorListener of
 * the same type does.
 */
public final class FactSheetRequestErrorListener implements Response.ErrorListener {
    private final FactSheetErrorListener delegate;

    public FactSheetRequestErrorListener(FactSheetActivity activity, int type) {
        this.delegate = new FactSheetErrorListener(activity, type);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        delegate.onErrorResponse(error);
    }
}
