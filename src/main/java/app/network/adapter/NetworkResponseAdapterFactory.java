/*
 * Lets Retrofit wrap interface methods that return Call<ApiResult<S, E>> in a
 * NetworkResponseCallAdapter. For other return types it returns null, so Retrofit moves on to its
 * other factories. It throws when the Call or ApiResult type is not parameterized.
 */
package app.network.adapter;

import app.network.ApiResult;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class NetworkResponseAdapterFactory extends retrofit2.CallAdapter.Factory {

    @Override
    public final retrofit2.CallAdapter<?, ?> get(Type type, Annotation[] annotations, retrofit2.Retrofit retrofit) {
        if (!kotlin.jvm.internal.Intrinsics.areEqual(getRawType(type), retrofit2.Call.class)) {
            return null;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(retrofit2.Call.class, getRawType(type))) {
            return null;
        }
        if (!(type instanceof ParameterizedType)) {
            // A raw Call has no type argument to inspect.
            throw new IllegalStateException("return type must be parameterized as Call<NetworkResponse<<Foo>> or Call<NetworkResponse<out Foo>>");
        }
        // For Call<ApiResult<User, Err>> this gives ApiResult<User, Err>.
        Type parameterUpperBound = getParameterUpperBound(0, (ParameterizedType) type);
        if (!kotlin.jvm.internal.Intrinsics.areEqual(getRawType(parameterUpperBound), ApiResult.class)) {
            return null;
        }
        if ((parameterUpperBound instanceof ParameterizedType ? (ParameterizedType) parameterUpperBound : null) != null) {
            // The first ApiResult argument, User in that example, becomes the adapter's response
            // type; the second, Err, selects the converter used for error bodies.
            Type parameterUpperBound2 = getParameterUpperBound(0, (ParameterizedType) parameterUpperBound);
            retrofit2.Converter errorBodyConverter = retrofit.responseBodyConverter(getParameterUpperBound(1, (ParameterizedType) parameterUpperBound), annotations);
            kotlin.jvm.internal.Intrinsics.checkNotNull(parameterUpperBound2);
            return new NetworkResponseCallAdapter(parameterUpperBound2, errorBodyConverter);
        }
        throw new IllegalStateException("Response must be parameterized as NetworkResponse<Foo> or NetworkResponse<out Foo>");
    }
}
