package app.network.adapter;

/**
 * Exposes an envelope and a request through two getters.
 */
public interface NetworkInfoProvider {
    fe.n1_2 getEnvelope();

    le.b_2 getRequest();
}
