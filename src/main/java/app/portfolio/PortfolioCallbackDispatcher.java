package app.portfolio;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;
import app.util.ProgressHelper;

/**
 * Error of the valuation request (PortfolioValuationRequest): the progress closes and the error
 * is reported while the screen is shown.
 */
public final class PortfolioCallbackDispatcher implements Response.ErrorListener {
    public final PortfolioFilterFragment owner;

    public PortfolioCallbackDispatcher(PortfolioFilterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ProgressHelper.dismiss();
        if (owner.isAdded()) {
            AppUtils.handleVolleyError(error, owner.userSession, owner.context, "");
        }
    }
}
