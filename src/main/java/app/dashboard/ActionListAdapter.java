package app.dashboard;

/**
 * The rows of a portfolio action list (DelegatingClickListener); each row's holder is a
 * portfolio action (app.portfolio.PortfolioActions.Action).
 */
public final class ActionListAdapter {
    private ActionListAdapter() {
    }

    /** A row of the list. */
    public interface Holder {
    }
}
