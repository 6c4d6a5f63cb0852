package stubserver;

/**
 * Fact sheets, top schemes and fund picks, scheme search, NFOs and the risk profile. The path strings are the values of app.util.ApiUrls.
 */
final class FundHandlers {

    private final Store store;

    private FundHandlers(Store store) {
        this.store = store;
    }

    static void register(Router router, Store store) {
        FundHandlers h = new FundHandlers(store);
    }
}
