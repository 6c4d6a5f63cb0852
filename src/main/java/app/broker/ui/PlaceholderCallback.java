package app.broker.ui;

/**
 * The class has no body, so every AccountClickListener method must have a default.
 */
public final class PlaceholderCallback implements BrokerBseBankFragment.BankAccountAdapter.AccountClickListener {
    /** The placeholder does nothing on an edit tap. */
    @Override
    public void onEditClicked(int position) {
    }
}
