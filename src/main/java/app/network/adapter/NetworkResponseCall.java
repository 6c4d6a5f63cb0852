package app.network.adapter;

import app.network.ApiResult;

import ef.z;

import java.io.IOException;

import oe.c0_2;
import oe.d0_2;
import oe.y_2;

/**
 * Wraps a call so every outcome reaches the callback's a method as an ApiResult wrapped by z.b;
 * the callback's b is never called.
 */
public final class NetworkResponseCall<S, E> implements ef.b_2 {
    public final ef.b_2<S> delegate;
    public final ef.f_2<d0_2, E> errorConverter;

    public NetworkResponseCall(ef.b_2<S> call, ef.f_2<d0_2, E> converter) {
        this.delegate = call;
        this.errorConverter = converter;
    }

    @Override
    public final void k(final ef.d_2 callback) {
        this.delegate.k(new ef.d_2<S>() {
            @Override
            public final void b(ef.b_2<S> call, Throwable throwable) {
                ApiResult result;
                // IOException becomes NetworkError; any other throwable becomes UnknownError with
                // no reply.
                if (throwable instanceof IOException) {
                    result = new ApiResult.NetworkError((IOException) throwable);
                } else {
                    result = new ApiResult.UnknownError(throwable, null);
                }
                callback.a(NetworkResponseCall.this, z.b(result));
            }

            @Override
            public final void a(ef.b_2<S> call, z<S> httpReply) {
                S body = httpReply.b;
                c0_2 rawResponse = httpReply.a;
                int code = rawResponse.r;
                final d0_2 errorBody = httpReply.c;
                // When rawResponse.e() holds, a non-null body gives Success and a null body gives
                // UnknownError carrying the reply.
                if (rawResponse.e()) {
                    ApiResult result;
                    if (body != null) {
                        result = new ApiResult.Success(body, httpReply);
                    } else {
                        result = null;
                    }
                    if (result == null) {
                        result = new ApiResult.UnknownError(null, httpReply);
                    }
                    callback.a(NetworkResponseCall.this, z.b(result));
                    return;
                }
                // A non-empty error body is converted; if that fails the status code picks the result.
                Object errorResponse = null;
                // An error body whose a() is 0 is not converted.
                if (!(errorBody == null || errorBody.a() == 0L)) {
                    try {
                        errorResponse = NetworkResponseCall.this.errorConverter.a(errorBody);
                    } catch (Exception ignored) {
                        errorResponse = null;
                    }
                }
                ApiResult result = null;
                if (errorResponse != null) {
                    result = new ApiResult.ApiError(code, errorResponse);
                }
                // A converted error body takes precedence. Otherwise 401 gives AuthError, 500 or
                // above gives ServerError, and any other code, e.g. 404 or a 400 whose body failed
                // to convert, gives UnknownError.
                callback.a(NetworkResponseCall.this, z.b(result == null ? code == 401 ? new ApiResult.AuthError() : code >= 500 ? new ApiResult.ServerError(httpReply) : new ApiResult.UnknownError(null, httpReply) : result));
            }
        });
    }

    @Override
    public final y_2 a() {
        y_2 request = this.delegate.a();
        return request;
    }

    @Override
    public final boolean c() {
        boolean isExecuted;
        // c and cancel synchronize on this wrapper, not on the delegate.
        synchronized (this) {
            isExecuted = this.delegate.c();
        }
        return isExecuted;
    }

    @Override
    public final NetworkResponseCall<S, E> clone() {
        // The clone wraps a clone of the delegate and shares the same error converter.
        ef.b_2<S> clone = this.delegate.clone();
        return new NetworkResponseCall<>(clone, this.errorConverter);
    }

    @Override
    public final void cancel() {
        synchronized (this) {
            this.delegate.cancel();
        }
    }
}
