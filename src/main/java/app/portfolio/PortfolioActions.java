package app.portfolio;

import app.dashboard.ActionListAdapter;

/**
 * The actions of the portfolio action list (DelegatingClickListener).
 */
public final class PortfolioActions {
    private PortfolioActions() {
    }

    /** A row of the action list. */
    public interface Action extends ActionListAdapter.Holder {
    }
}
