package responselisteners;

import com.android.volley.Response;

import app.factsheet.error.FactSheetDataListener;
import lorvabex.common.factsheet.FactSheetActivity;

/**
 * Reply listener of a fact sheet data request (the NAV history): the reply is handled as
 * FactSheetDataListener of the same type does.
 */
public final class FactSheetResponseListener implements Response.Listener<String> {
    private final FactSheetDataListener delegate;

    public FactSheetResponseListener(FactSheetActivity activity, int type) {
        this.delegate = new FactSheetDataListener(activity, type);
    }

    @Override
    public void onResponse(String response) {
        delegate.onResponse(response);
    }
}
