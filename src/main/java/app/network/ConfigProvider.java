package app.network;

import fe.n1_2;
import fe.p0_2;

import ke.n_2;

import app.network.adapter.NetworkInfoProvider;

public final class ConfigProvider implements NetworkInfoProvider {

    /**
     * Both getters return static fields, so every call yields the same instances.
     */
    @Override
    public final n1_2 getRequest() {
        le.c_2 config = p0_2.a;
        return n_2.a;
    }

    @Override
    public final le.b_2 getEnvelope() {
        return p0_2.b;
    }
}
