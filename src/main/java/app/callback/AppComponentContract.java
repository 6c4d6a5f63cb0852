package app.callback;

import dagger.hilt.components.SingletonComponent;

/**
 * The app (singleton) component's type: the entry points that Hilt's managers look up on it, and the
 * application's injector.
 */
public abstract class AppComponentContract extends ActivityCallbackHolder implements AppApplicationInjector, SingletonComponent {
}
