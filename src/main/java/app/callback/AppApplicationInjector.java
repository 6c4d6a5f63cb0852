package app.callback;

/**
 * The application's injector on the app component. BaseApplication.onCreate calls it once, before
 * the application's own onCreate.
 */
public interface AppApplicationInjector {
    void injectAppApplication();
}
