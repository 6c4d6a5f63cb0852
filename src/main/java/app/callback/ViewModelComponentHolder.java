package app.callback;

/**
 * Pairs the app component with a view-model component.
 */
public final class ViewModelComponentHolder {
    public final AppComponent appComponent;
    public final ViewModelComponent viewModelComponent;

    public ViewModelComponentHolder(AppComponent appComponent, ActivityComponent activityComponent, ViewModelComponent viewModelComponent) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
    }
}
