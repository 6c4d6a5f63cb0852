package stubserver;

/**
 * The client's profile, nominee authentication, watch list, transfer of holdings and More. The path strings are the values of app.util.ApiUrls.
 */
final class ClientProfileHandlers {

    private final Store store;

    private ClientProfileHandlers(Store store) {
        this.store = store;
    }

    static void register(Router router, Store store) {
        ClientProfileHandlers h = new ClientProfileHandlers(store);
    }
}
