package app.portfolio;

import com.android.volley.Response;

import lorvabex.activity.AppApplication;

/**
 * Reply of the cached portfolio request (CacheAwareRequest): kept in AppApplication.portfolioCache
 * for the tabs that show it again, then the filter screen refreshes.
 */
public final class SuccessListener implements Response.Listener<String> {
    public final PortfolioFilterFragment owner;

    public SuccessListener(PortfolioFilterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String response) {
        AppApplication.portfolioCache = response;
        if (owner.isAdded()) {
            owner.onPortfolioLoaded(response);
        }
    }
}
