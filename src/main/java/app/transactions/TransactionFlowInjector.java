package app.transactions;

/**
 * Injector of BondShareFragment on the fragment component.
 */
public interface TransactionFlowInjector {
    void injectBondShareFragment(BondShareFragment fragment);
}
