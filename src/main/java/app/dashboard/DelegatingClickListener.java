/*
 * Click listener for an ActionListAdapter row holder; a click casts that holder to
 * PortfolioActions.Action, so another holder type throws ClassCastException.
 */
package app.dashboard;

import app.portfolio.PortfolioActions;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {
    private final ActionListAdapter.Holder target;

    public DelegatingClickListener(ActionListAdapter.Holder target, int type) {
        this.target=target;
    }

    @Override
    public final void onClick(View it) {
        // Only checks that the target is a non-null Action.
        ((PortfolioActions.Action)this.target).getClass();
    }
}
