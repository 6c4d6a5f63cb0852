package app.callback;

/**
 * Pairs the app and activity components. It has no behaviour of its own.
 */
public final class AppComponentHolder {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public AppComponentHolder(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }
}
