package app.callback;

/**
 * Holds only the app component. No activity component is attached.
 */
public final class SingleAppComponentHolder {
    public final AppComponent appComponent;

    public SingleAppComponentHolder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
