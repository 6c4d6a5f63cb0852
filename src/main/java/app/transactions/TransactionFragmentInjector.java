package app.transactions;

/**
 * Injector of TransactionFragment on the fragment component.
 */
public interface TransactionFragmentInjector {
    void injectTransactionFragment(TransactionFragment fragment);
}
