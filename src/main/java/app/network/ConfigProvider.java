package app.network;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;

import app.network.adapter.NetworkInfoProvider;

public final class ConfigProvider implements NetworkInfoProvider {

    /**
     * Both getters return static fields, so every call yields the same instances.
     */
    @Override
    public final MainCoroutineDispatcher getEnvelope() {
        CoroutineDispatcher config = Dispatchers.getDefault();
        return Dispatchers.getMain();
    }

    @Override
    public final CoroutineDispatcher getRequest() {
        return Dispatchers.getIO();
    }

    /**
     * The base URL of the app component's Retrofit client and of the fragments that build request
     * URLs on it (AppModule.provideBaseUrl). It ends with "/".
     */
    public static String getBaseUrl() {
        try {
            return (String) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new BaseUrlCoroutine(null));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("interrupted while reading the base URL", e);
        }
    }
}
