/*
 * Builder for the retained scope under AppComponent. It requires a SavedStateHandleHolder, then
 * creates a new ActivityComponent sharing the app component.
 */
package app.callback;

public final class SingleAppComponentHolder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public final AppComponent appComponent;

    public SingleAppComponentHolder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public SingleAppComponentHolder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder) {
        // A null holder fails here. build throws IllegalStateException if this setter was never
        // called.
        this.savedStateHandleHolder = dagger.internal.Preconditions.checkNotNull(savedStateHandleHolder);
        return this;
    }

    // The retained (per activity, across configuration changes) component.
    @Override
    public ActivityComponent build() {
        dagger.internal.Preconditions.checkBuilderRequirement(this.savedStateHandleHolder, dagger.hilt.android.internal.managers.SavedStateHandleHolder.class);
        return new ActivityComponent(this.appComponent);
    }
}
