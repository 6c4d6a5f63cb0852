package app.network.adapter;

import app.network.ApiResult;

import java.lang.reflect.Type;

import oe.d0_2;

/**
 * Wraps each call in NetworkResponseCall; b reports the success body type chosen by the factory.
 */
public final class NetworkResponseCallAdapter<S, E> implements ef.c_2<S, ef.b_2<ApiResult<? extends S, ? extends E>>> {
    public final ef.f_2<d0_2, E> errorConverter;
    public final Type responseType;

    public NetworkResponseCallAdapter(Type type, ef.f_2<d0_2, E> converter) {
        this.responseType = type;
        this.errorConverter = converter;
    }

    @Override
    public final Object a(ef.r_2 call) {
        // The same error converter is shared by every wrapped call.
        return new NetworkResponseCall<>(call, this.errorConverter);
    }

    @Override
    public final Type b() {
        return this.responseType;
    }
}
