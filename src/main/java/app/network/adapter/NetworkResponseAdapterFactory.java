package app.network.adapter;

import app.network.ApiResult;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class NetworkResponseAdapterFactory extends ef.c_2.a_2 {

    @Override
    public final ef.c_2<?, ?> a(Type type, Annotation[] annotations, ef.b0 retrofit) {
        if (!xd.j_2.a(ef.f0_2.f(type), ef.b_2.class)) {
            return null;
        }
        if (!xd.j_2.a(ef.b_2.class, ef.f0_2.f(type))) {
            return null;
        }
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalStateException("return type must be parameterized as Call<NetworkResponse<<Foo>> or Call<NetworkResponse<out Foo>>");
        }
        // The call's first type argument must resolve to ApiResult, or null is returned.
        Type parameterUpperBound = ef.f0_2.e(0, (ParameterizedType) type);
        if (!xd.j_2.a(ef.f0_2.f(parameterUpperBound), ApiResult.class)) {
            return null;
        }
        if ((parameterUpperBound instanceof ParameterizedType ? (ParameterizedType) parameterUpperBound : null) != null) {
            Type parameterUpperBound2 = ef.f0_2.e(0, (ParameterizedType) parameterUpperBound);
            // ApiResult's first argument is the success type and its second picks the error-body
            // converter. Example: ApiResult<User, ErrorBody> gives success type User and errors
            // converted as ErrorBody.
            ef.f_2 errorBodyConverter = retrofit.c(ef.f0_2.e(1, (ParameterizedType) parameterUpperBound), annotations);
            xd.j_2.c(parameterUpperBound2);
            return new NetworkResponseCallAdapter(parameterUpperBound2, errorBodyConverter);
        }
        throw new IllegalStateException("Response must be parameterized as NetworkResponse<Foo> or NetworkResponse<out Foo>");
    }
}
