/*
 * Application base that lazily creates one AppComponent on this application's context. It runs
 * that component's application-level injection before the platform's own onCreate work.
 */
package app.callback;

import android.app.Application;

import lorvabex.activity.AppApplication;

public abstract class BaseApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager {
    public boolean injected = false;
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
            // The app component, on this application's context.
            return new AppComponent(new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseApplication.this));
        }
    });

    @Override
    public final Object generatedComponent() {
        // ApplicationComponentManager calls the supplier on first use and returns the same
        // component on later calls.
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag keeps injection to a single run per instance. The cast to AppApplication throws
        // ClassCastException for a subclass that is not AppApplication.
        if (!this.injected) {
            this.injected = true;
            AppApplicationInjector injector = (AppApplicationInjector) generatedComponent();
            AppApplication application = (AppApplication) this;
            injector.injectAppApplication();
        }
        super.onCreate();
    }
}
