package stubserver;

/**
 * Additional purchase, STP, SWP, switch, the order lists, SIP schedules, FD and scrip search. The path strings are the values of app.util.ApiUrls.
 */
final class OrderHandlers {

    private final Store store;

    private OrderHandlers(Store store) {
        this.store = store;
    }

    static void register(Router router, Store store) {
        OrderHandlers h = new OrderHandlers(store);
    }
}
