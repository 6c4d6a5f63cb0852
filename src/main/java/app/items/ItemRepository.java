package app.items;

import androidx.lifecycle.ViewModel;

import app.api.ApiClient;
import app.network.adapter.NetworkInfoProvider;

/**
 * View model (made by the app component's view-model factory) over the Volley API client, with the
 * dispatchers to run its work on. itemFactory is set right after construction.
 */
public final class ItemRepository extends ViewModel {
    public final ApiClient apiClient;
    public final NetworkInfoProvider dispatcherProvider;
    public ItemFactory itemFactory;

    public ItemRepository(ApiClient apiClient, NetworkInfoProvider dispatcherProvider) {
        this.apiClient = apiClient;
        this.dispatcherProvider = dispatcherProvider;
    }
}
