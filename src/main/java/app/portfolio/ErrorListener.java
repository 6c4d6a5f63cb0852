package app.portfolio;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;

/**
 * Error of the cached portfolio request (CacheAwareRequest): reported while the screen is shown.
 */
public final class ErrorListener implements Response.ErrorListener {
    public final PortfolioFilterFragment owner;

    public ErrorListener(PortfolioFilterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (owner.isAdded()) {
            AppUtils.handleVolleyError(error, owner.userSession, owner.context, "");
        }
    }
}
