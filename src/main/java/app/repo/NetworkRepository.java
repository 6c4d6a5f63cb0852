package app.repo;

import androidx.lifecycle.ViewModel;

import app.network.adapter.NetworkInfoProvider;
import app.util.UserSession;

/**
 * View model (made by the app component's view-model factory) over the Retrofit client, with the
 * dispatchers to run its calls on and the session they are made for.
 */
public final class NetworkRepository extends ViewModel {
    public final NetworkClientBuilder client;
    public final NetworkInfoProvider dispatcherProvider;
    public final UserSession session;

    public NetworkRepository(NetworkClientBuilder client, NetworkInfoProvider dispatcherProvider, UserSession session) {
        this.client = client;
        this.dispatcherProvider = dispatcherProvider;
        this.session = session;
    }
}
