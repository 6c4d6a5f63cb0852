/*
 * An empty abstract type that joins Hilt's ViewModel-factories entry point with the
 * generated-component marker.
 */
package app.callback;

public abstract class ActivityListenerBase implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

}
