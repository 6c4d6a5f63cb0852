package app.broker.ui;

import broker.BrokerNomineeFragment.NomineeAdapter.NomineeListener;

/**
 * Forwards a nominee action to showNomineeDialog with the "add" action, passing the position
 * unchanged.
 */
public final class AddItemCallback implements NomineeListener {

    public final BrokerNomineeFragment owner;

    public AddItemCallback(BrokerNomineeFragment nomineeFragment) {
        this.owner = nomineeFragment;
    }

    @Override
    public void onNomineeAction(int i) {
        BrokerNomineeFragment.showNomineeDialog(this.owner, i, "add");
    }
}
