package stubserver;

/**
 * Statement (CAS) import, capital-gain reports, the AUM filter, goals and meeting notes. The path strings are the values of app.util.ApiUrls.
 */
final class CasHandlers {

    private final Store store;

    private CasHandlers(Store store) {
        this.store = store;
    }

    static void register(Router router, Store store) {
        CasHandlers h = new CasHandlers(store);
    }
}
