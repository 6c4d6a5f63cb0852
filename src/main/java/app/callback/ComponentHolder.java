/*
 * Builder used by the view-model factory. It must receive a SavedStateHandle and a
 * ViewModelLifecycle before build, which then creates a ServiceModule sharing the app and activity
 * components.
 */
package app.callback;

public final class ComponentHolder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public ComponentHolder(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    public androidx.lifecycle.SavedStateHandle savedStateHandle;
    public dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;

    @Override
    public ComponentHolder savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
        // Null arguments fail here at once, so the checks in build trip only when a setter was
        // skipped.
        this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ComponentHolder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = dagger.internal.Preconditions.checkNotNull(viewModelLifecycle);
        return this;
    }

    // The view-model component.
    @Override
    public ServiceModule build() {
        // Each check throws IllegalStateException naming the missing type. For example, it names
        // SavedStateHandle when savedStateHandle was never called.
        dagger.internal.Preconditions.checkBuilderRequirement(this.savedStateHandle, androidx.lifecycle.SavedStateHandle.class);
        dagger.internal.Preconditions.checkBuilderRequirement(this.viewModelLifecycle, dagger.hilt.android.ViewModelLifecycle.class);
        return new ServiceModule(this.appComponent, this.activityComponent);
    }
}
