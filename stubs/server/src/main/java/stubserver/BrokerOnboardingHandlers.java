package stubserver;

/**
 * The broker's onboarding of clients on NSE and BSE, the pending list and document submission. The path strings are the values of app.util.ApiUrls.
 */
final class BrokerOnboardingHandlers {

    private final Store store;

    private BrokerOnboardingHandlers(Store store) {
        this.store = store;
    }

    static void register(Router router, Store store) {
        BrokerOnboardingHandlers h = new BrokerOnboardingHandlers(store);
    }
}
