/*
 * Builder that takes a Fragment, then creates an ActivityInjector tied to the app component and a
 * ViewModelComponent; the injector's methods fill fragment fields.
 */
package app.callback;

public final class ViewModelComponentHolder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    public final AppComponent appComponent;
    public final ViewModelComponent viewModelComponent;

    public ViewModelComponentHolder(AppComponent appComponent, ActivityComponent activityComponent, ViewModelComponent viewModelComponent) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
    }

    public androidx.fragment.app.Fragment fragment;

    @Override
    public ViewModelComponentHolder fragment(androidx.fragment.app.Fragment fragment) {
        // A null fragment fails here. build throws IllegalStateException if this setter was never
        // called.
        this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
        return this;
    }

    // The fragment component.
    @Override
    public ActivityInjector build() {
        dagger.internal.Preconditions.checkBuilderRequirement(this.fragment, androidx.fragment.app.Fragment.class);
        return new ActivityInjector(this.appComponent, this.viewModelComponent);
    }
}
