package app.broker.ui;

/**
 * The class has no body, so every AccountClickListener method must have a default.
 */
public final class PlaceholderCallback implements BrokerBseBankFragment.BankAccountAdapter.AccountClickListener {
}
