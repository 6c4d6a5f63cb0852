package stringlisteners;

import com.android.volley.Response;

import app.factsheet.error.FactSheetDataListener;
import lorvabex.common.factsheet.FactSheetActivity;

/**
 * Reply listener of a fact sheet data request (the NAV history): the reply is handled as
 * FactSheetDataListener of the same type does.
 */
public final class FactSheetStringListener implements Response.Listener<String> {
    private final FactSheetDataListener delegate;

    public FactSheetStringListener(FactSheetActivity activity, int type) {
        this.delegate = new FactSheetDataListener(activity, type);
    }

    @Override
    public void onResponse(String response) {
        delegate.onResponse(response);
    }
}
