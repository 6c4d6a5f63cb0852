/*
 * Sends a GET for the portfolio fragment, routing the reply and the failure to the
 * CallbackDispatcher and AnimationCallback given to it. Headers come from the fragment's context
 * and session on every send. The body is decoded by StringRequest with no cookie step.
 */
package app.portfolio;

import java.util.Map;

import animation.AnimationCallback;
import app.util.AppUtils;
import lorvabex.ui.callbacks.CallbackDispatcher;

import com.android.volley.toolbox.StringRequest;

public final class PerformanceStringRequest extends StringRequest {
    public final PortfolioFragment fragment;

    public PerformanceStringRequest(PortfolioFragment portfolioFragment, String str, CallbackDispatcher callbackDispatcher, AnimationCallback animationCallback) {
        // Method 0 is Volley's GET.
        super(0, str, callbackDispatcher, animationCallback);
        this.fragment = portfolioFragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        PortfolioFragment portfolioFragment = this.fragment;
        return AppUtils.getRequestHeaders(portfolioFragment.context, portfolioFragment.userSession);
    }
}
