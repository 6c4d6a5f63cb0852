package stubserver;

/**
 * The client's self-onboarding, documents, cheque and signature, KYC, and mandates. The path strings are the values of app.util.ApiUrls.
 */
final class OnboardingHandlers {

    private final Store store;

    private OnboardingHandlers(Store store) {
        this.store = store;
    }

    static void register(Router router, Store store) {
        OnboardingHandlers h = new OnboardingHandlers(store);
    }
}
