/*
 * Collects the Activity for the scope under an ActivityComponent, then builds a ViewModelComponent
 * that shares the app and activity components.
 */
package app.callback;

public final class AppComponentHolder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public AppComponentHolder(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    public android.app.Activity activity;

    @Override
    public AppComponentHolder activity(android.app.Activity activity) {
        // checkNotNull rejects a null activity here, so the requirement check in build fails only
        // when activity was never called.
        this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        return this;
    }

    // The activity component.
    @Override
    public ViewModelComponent build() {
        dagger.internal.Preconditions.checkBuilderRequirement(this.activity, android.app.Activity.class);
        return new ViewModelComponent(this.appComponent, this.activityComponent);
    }
}
