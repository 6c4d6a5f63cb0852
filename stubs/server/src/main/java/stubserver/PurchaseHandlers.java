package stubserver;

/**
 * New purchases and SIPs on NSE, BSE and MFU, and the fund search. The path strings are the values of app.util.ApiUrls.
 */
final class PurchaseHandlers {

    private final Store store;

    private PurchaseHandlers(Store store) {
        this.store = store;
    }

    static void register(Router router, Store store) {
        PurchaseHandlers h = new PurchaseHandlers(store);
    }
}
