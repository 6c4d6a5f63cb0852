package app.portfolio;

import app.callbacks2.CallbackRouter;
import app.util.ApiUrls;

/**
 * All assets of the selected user, one row each; errors go to CallbackRouter's default case.
 */
public class PortfolioFragment2 extends ReportListFragment {

    /** The CallbackRouter kind that no other screen uses: its default case reports the error. */
    private static final int ERROR_KIND = 0;

    @Override
    protected void load() {
        get(baseUrl() + ApiUrls.ALL_ASSETS + userQuery(), response -> showRows((String) response), new CallbackRouter(ERROR_KIND, this));
    }
}
