package app.api;

import android.content.Context;

import app.network.adapter.NetworkInfoProvider;
import app.util.UserSession;

/**
 * The API client an ItemRepository works through: the request helper, the session and the
 * dispatchers, on the application context.
 */
public final class ApiClient {
    public final Context context;
    public final ApiRequest apiRequest;
    public final UserSession session;
    public final NetworkInfoProvider dispatcherProvider;

    public ApiClient(Context context, ApiRequest apiRequest, UserSession session, NetworkInfoProvider dispatcherProvider) {
        this.context = context;
        this.apiRequest = apiRequest;
        this.session = session;
        this.dispatcherProvider = dispatcherProvider;
    }
}
