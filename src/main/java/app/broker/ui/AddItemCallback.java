/*
 * Adapts nominee list actions to the owning fragment, so each action opens that fragment's nominee
 * dialog for the given index in "add" mode.
 */
package app.broker.ui;

import app.broker.ui.NomineeFragment.NomineeAdapter.NomineeListener;

public final class AddItemCallback implements NomineeListener {

    public final NomineeFragment owner;

    public AddItemCallback(NomineeFragment nomineeFragment) {
        this.owner = nomineeFragment;
    }

    @Override
    public void onNomineeAction(int i) {
        this.owner.showNomineeDialog(i, "add");
    }
}
