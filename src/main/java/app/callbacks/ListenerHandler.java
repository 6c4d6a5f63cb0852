package app.callbacks;

import com.android.volley.Response;

/**
 * Reply of AdditionalStpFragment's GETs, read by InvestmentResponseListener of the same kind:
 * 0 the SWP dates (frequencies, days of the month), 1 the folio balance, 2 the target scheme's
 * allowed investment types.
 */
public final class ListenerHandler implements Response.Listener<String> {
    public final InvestmentResponseListener handler;

    public ListenerHandler(AdditionalStpFragment fragment, String url, int kind) {
        this.handler = new InvestmentResponseListener(fragment, url, kind);
    }

    @Override
    public void onResponse(String response) {
        handler.onResponse(response);
    }
}
