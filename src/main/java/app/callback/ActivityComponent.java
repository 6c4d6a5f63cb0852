/*
 * Holds one retained scope under an AppComponent. It hands out builders for the next scope down,
 * passing itself and the app component along, and serves a single retained lifecycle object per
 * instance.
 */
package app.callback;

public final class ActivityComponent extends ActivityCallbackContract {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;
    public javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> lifecycleProvider;

    /**
     * activityComponent points at this instance. activityComponentBuilder passes it down, so every
     * builder made from one instance shares that instance.
     */
    public ActivityComponent(AppComponent appComponent) {
        this.activityComponent = this;
        this.appComponent = appComponent;
        // LifecycleProvider makes a new RetainedLifecycleImpl on each get. getActivityRetainedLifecycle returns whatever this
        // wrapped provider yields.
        this.lifecycleProvider = dagger.internal.DoubleCheck.provider(new LifecycleProvider<>());
    }

    @Override
    public final AppComponentHolder activityComponentBuilder() {
        return new AppComponentHolder(this.appComponent, this.activityComponent);
    }

    @Override
    public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // DoubleCheck keeps the result of the first get, so every call on one ActivityComponent
        // returns the same RetainedLifecycleImpl. A new ActivityComponent gets a new one.
        return this.lifecycleProvider.get();
    }

    /**
     * Unscoped on its own; it yields one object per component only through the DoubleCheck wrapper
     * set in the constructor.
     */
    public static final class LifecycleProvider<T> implements javax.inject.Provider<T> {
        @Override
        public final T get() {
            return (T) new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
        }
    }
}
