/*
 * Sends a GET for the portfolio fragment, routing the reply to PerformanceResponseListener and
 * failures to PerformanceErrorListener. Headers are built from the fragment's context and session
 * on each send. No cookie step runs on the response.
 */
package app.portfolio;

import java.util.Map;

import app.util.AppUtils;

import com.android.volley.toolbox.StringRequest;

public final class PerformanceRequest extends StringRequest {
    public final PortfolioFragment fragment;

    public PerformanceRequest(PortfolioFragment portfolioFragment, String str, PerformanceResponseListener performanceResponseListener, PerformanceErrorListener performanceErrorListener) {
        // Method 0 is Volley's GET.
        super(0, str, performanceResponseListener, performanceErrorListener);
        this.fragment = portfolioFragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        PortfolioFragment portfolioFragment = this.fragment;
        return AppUtils.getRequestHeaders(portfolioFragment.context, portfolioFragment.userSession);
    }
}
