package app.callback;

/**
 * Pairs the app and activity components for the bindings returned by ViewModelComponent.
 */
public final class ComponentHolder implements x8.a_2 {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public ComponentHolder(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }
}
