package app.callback;

import android.app.Application;

import lorvabex.activity.AppApplication;

public abstract class BaseApplication extends Application implements b9.b_2 {
    public boolean injected = false;
    public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e() {});

    /**
     * Exposes the manager's component. onCreate casts it to AppApplicationInjector.
     */
    @Override
    public final Object n() {
        return this.componentManager.n();
    }

    @Override
    public void onCreate() {
        // The flag limits injection to one run. Injection happens before super.onCreate.
        if (!this.injected) {
            this.injected = true;
            AppApplicationInjector injector = (AppApplicationInjector) n();
            AppApplication application = (AppApplication) this;
            injector.injectAppApplication();
        }
        super.onCreate();
    }
}
