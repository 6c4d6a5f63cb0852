package app.callback;

/**
 * The view-model component's type: HiltViewModelFactory looks up the view-model providers on it.
 */
public abstract class FactoryCache extends ActivityListenerBase implements dagger.hilt.android.components.ViewModelComponent {
}
