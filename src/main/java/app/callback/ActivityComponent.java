package app.callback;

/**
 * Activity-level component. The helper provider is created once in the constructor.
 */
public final class ActivityComponent extends ActivityCallbackContract {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;
    public c9.c_2<u8.a_2> lifecycleProvider;

    public ActivityComponent(AppComponent appComponent) {
        this.activityComponent = this;
        this.appComponent = appComponent;
        // LifecycleProvider makes a new y8.d_2 on each get. getHelper returns whatever this
        // wrapped provider yields.
        this.lifecycleProvider = c9.a_2.a(new LifecycleProvider<>());
    }

    @Override
    public final AppComponentHolder createComponentHolder() {
        return new AppComponentHolder(this.appComponent, this.activityComponent);
    }

    @Override
    public final u8.a_2 getHelper() {
        return this.lifecycleProvider.get();
    }

    public static final class LifecycleProvider<T> implements c9.c_2<T> {
        @Override
        public final T get() {
            return (T) new y8.d_2();
        }
    }
}
