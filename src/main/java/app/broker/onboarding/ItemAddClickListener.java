/*
 * Adapter action callback that opens the nominee dialog in "add" mode for the tapped row position.
 */
package app.broker.onboarding;

public final class ItemAddClickListener implements NomineeFragment.NomineeAdapter.NomineeActionListener {
    public final NomineeFragment fragment;

    public ItemAddClickListener(NomineeFragment nomineeFragment) {
        this.fragment = nomineeFragment;
    }
    @Override
    public void onAction(int pos) {
        fragment.showNomineeDialog(fragment, pos, "add");
    }
}
