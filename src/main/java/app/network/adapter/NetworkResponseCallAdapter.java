/*
 * A Retrofit call adapter that wraps each call it adapts in a NetworkResponseCall sharing one
 * error converter; NetworkResponseAdapterFactory builds it from the success type and that
 * converter.
 */
package app.network.adapter;

import app.network.ApiResult;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public final class NetworkResponseCallAdapter<S, E> implements retrofit2.CallAdapter<S, retrofit2.Call<ApiResult<? extends S, ? extends E>>> {
    public final retrofit2.Converter<ResponseBody, E> errorConverter;
    /**
     * The success type S, which Retrofit uses to choose the converter for successful bodies.
     */
    public final Type responseType;

    public NetworkResponseCallAdapter(Type type, retrofit2.Converter<ResponseBody, E> converter) {
        this.responseType = type;
        this.errorConverter = converter;
    }

    @Override
    public final retrofit2.Call<ApiResult<? extends S, ? extends E>> adapt(retrofit2.Call<S> call) {
        return new NetworkResponseCall<>(call, this.errorConverter);
    }

    @Override
    public final Type responseType() {
        return this.responseType;
    }
}
