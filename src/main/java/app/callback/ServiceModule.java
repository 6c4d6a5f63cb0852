/*
 * Supplies the view-model map for dependency injection. Two providers are keyed by the class names
 * of the network repository and the item repository, and build those repositories from the
 * application component's providers when asked. Each ProviderFactory carries an index, and get()
 * switches on it, so the index set in the constructor fixes what a provider creates. The assisted
 * map is always empty.
 */
package app.callback;

import android.content.Context;

import app.api.ApiClient;
import app.api.ApiRequest;
import dagger.internal.MapBuilder;
import app.items.ItemFactory;
import app.items.ItemRepository;
import app.network.ApiService;
import app.network.adapter.NetworkConfig;
import app.network.adapter.NetworkInfoProvider;
import app.repo.NetworkClientBuilder;
import app.repo.NetworkRepository;
import app.util.UserSession;

import java.util.Collections;
import java.util.Map;

public final class ServiceModule extends FactoryCache {
    public final AppComponent component;
    public ProviderFactory firstProvider;
    public ProviderFactory secondProvider;

    public static final class ProviderIndex {
        public static final int index = 0;
    }

    public ServiceModule(AppComponent appComponent, ActivityComponent activityComponent) {
        this.component = appComponent;
        // Indices 0 and 1 must match the cases in ProviderFactory.get(); any other index would
        // make get() throw an AssertionError.
        this.firstProvider = new ProviderFactory<>(appComponent, this, 0);
        this.secondProvider = new ProviderFactory<>(appComponent, this, 1);
    }

    @Override
    public final Map getHiltViewModelMap() {
        // The capacity of 2 matches the two entries put below; the keys are class names held as
        // strings, not Class objects.
        MapBuilder builder = MapBuilder.newMapBuilder(2);
        int index = ProviderIndex.index;
        ProviderFactory providerFactory = this.firstProvider;
        builder.put("app.repo.NetworkRepository", providerFactory);
        ProviderFactory providerFactory2 = this.secondProvider;
        builder.put("app.items.ItemRepository", providerFactory2);
        Map map = builder.build();
        return dagger.internal.LazyClassKeyMap.of(map);
    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }

    public static final class ProviderFactory<T> implements javax.inject.Provider<T> {
        public final AppComponent component;
        public final ServiceModule module;
        /**
         * Selects what get() builds: 0 for NetworkRepository, 1 for ItemRepository.
         */
        public final int index;

        public ProviderFactory(AppComponent appComponent, ServiceModule serviceModule, int i) {
            this.component = appComponent;
            this.module = serviceModule;
            this.index = i;
        }

        @Override
        public final T get() {
            // Nothing is cached here, so each call constructs a fresh repository and its
            // dependencies.
            int i = this.index;
            if (i == 0) {
                ServiceModule serviceModule = this.module;
                ApiService apiService = serviceModule.component.apiServiceProvider.get();
                NetworkConfig networkConfig = serviceModule.component.networkConfigProvider.get();
                Context context = serviceModule.component.contextProvider.get();
                // The client builder takes the API service, network config and context; the
                // repository then combines it with the info provider and the session.
                NetworkClientBuilder clientBuilder = new NetworkClientBuilder(apiService, networkConfig, context);
                NetworkInfoProvider apiProvider = this.component.repositoryProvider.get();
                UserSession session = this.component.sessionProvider.get();
                return (T) new NetworkRepository(clientBuilder, apiProvider, session);
            } else if (i == 1) {
                ServiceModule serviceModule = this.module;
                Context context = serviceModule.component.contextProvider.get();
                AppComponent appComponent = serviceModule.component;
                // The application context comes from the context module, and a null result raises
                // the same NullPointerException message a provider method would.
                Context appContext = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule);
                if (appContext == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                UserSession session = appComponent.sessionProvider.get();
                ApiRequest apiRequest = new ApiRequest(appContext, session);
                UserSession session2 = serviceModule.component.sessionProvider.get();
                NetworkInfoProvider infoProvider = serviceModule.component.repositoryProvider.get();
                // The item repository is layered: ApiRequest wraps the app context and a session,
                // ApiClient adds the context, another session lookup and an info provider, and
                // ItemRepository adds one more info provider.
                ApiClient apiClient = new ApiClient(context, apiRequest, session2, infoProvider);
                NetworkInfoProvider apiProvider = this.component.repositoryProvider.get();
                ItemRepository itemRepository = new ItemRepository(apiClient, apiProvider);
                if (dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(serviceModule.component.appContextModule) == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                // itemFactory is set after construction, so it is still unset while the
                // ItemRepository constructor runs.
                itemRepository.itemFactory = ItemFactory.getInstance();
                return (T) itemRepository;
            } else {
                int i2 = this.index;
                // Reached for any index other than 0 or 1; the error carries the index.
                throw new AssertionError(i2);
            }
        }
    }
}
