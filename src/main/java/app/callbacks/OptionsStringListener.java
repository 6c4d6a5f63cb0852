package app.callbacks;

import com.android.volley.Response;

/**
 * Reply of InvestmentTypeScreen's investment-types request (HeaderedRequest): handled by
 * OptionsResponseHandler kind 0, which shows the growth / dividend choices the scheme allows.
 */
public final class OptionsStringListener implements Response.Listener<String> {
    public final InvestmentTypeScreen screen;

    public OptionsStringListener(InvestmentTypeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(String response) {
        new OptionsResponseHandler(screen, 0).invoke(response);
    }
}
