/*
 * An empty BankAccountListener that adds nothing to the interface's own behaviour.
 */
package app.broker.onboarding;

public final class FormCallbackNoOp implements BrokerBankDetailsFragment.BankAccountAdapter.BankAccountListener {
}
