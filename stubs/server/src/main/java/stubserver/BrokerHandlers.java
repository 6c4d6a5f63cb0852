package stubserver;

/**
 * The broker's home and dashboards, client search, logging in as a client, and the client's portfolio. The path strings are the values of app.util.ApiUrls.
 */
final class BrokerHandlers {

    private final Store store;

    private BrokerHandlers(Store store) {
        this.store = store;
    }

    static void register(Router router, Store store) {
        BrokerHandlers h = new BrokerHandlers(store);
    }
}
