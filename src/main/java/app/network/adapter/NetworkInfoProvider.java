/*
 * Declares two getters for coroutine dispatchers, one of them a main dispatcher.
 */
package app.network.adapter;

public interface NetworkInfoProvider {
    kotlinx.coroutines.MainCoroutineDispatcher getEnvelope();

    kotlinx.coroutines.CoroutineDispatcher getRequest();
}
