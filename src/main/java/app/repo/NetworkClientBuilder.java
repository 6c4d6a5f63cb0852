package app.repo;

import android.content.Context;

import app.network.ApiService;
import app.network.adapter.NetworkConfig;

/**
 * What NetworkRepository's requests are made with: the Retrofit service, the network settings and
 * the application context.
 */
public final class NetworkClientBuilder {
    public final ApiService apiService;
    public final NetworkConfig networkConfig;
    public final Context context;

    public NetworkClientBuilder(ApiService apiService, NetworkConfig networkConfig, Context context) {
        this.apiService = apiService;
        this.networkConfig = networkConfig;
        this.context = context;
    }
}
