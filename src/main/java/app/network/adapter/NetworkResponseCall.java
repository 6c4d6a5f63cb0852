/*
 * Wraps a Retrofit call so each outcome of enqueue arrives as an ApiResult. Transport failures
 * become NetworkError or UnknownError, and 2xx replies become Success or UnknownError. Any other
 * reply becomes ApiError, AuthError, ServerError or UnknownError, with the error converter turning
 * its body into the error type. The remaining Call methods forward to the wrapped call, and
 * execute is unsupported.
 */
package app.network.adapter;

import app.network.ApiResult;

import retrofit2.Response;

import java.io.IOException;

import okhttp3.ResponseBody;
import okhttp3.Request;

/**
 * Wraps a call so every outcome reaches the callback's onResponse as an ApiResult wrapped by Response.success;
 * the callback's onFailure is never called.
 */
public final class NetworkResponseCall<S, E> implements retrofit2.Call {
    public final retrofit2.Call<S> delegate;
    /**
     * Converts a failed reply's body to the error type E; clones reuse the same converter.
     */
    public final retrofit2.Converter<ResponseBody, E> errorConverter;

    public NetworkResponseCall(retrofit2.Call<S> call, retrofit2.Converter<ResponseBody, E> converter) {
        this.delegate = call;
        this.errorConverter = converter;
    }

    @Override
    public final void enqueue(final retrofit2.Callback callback) {
        // The outer callback receives this NetworkResponseCall, not the delegate, as its call
        // argument.
        this.delegate.enqueue(new retrofit2.Callback<S>() {
            @Override
            public final void onFailure(retrofit2.Call<S> call, Throwable throwable) {
                ApiResult result;
                // IOException covers transport problems such as a dropped connection; any other
                // throwable becomes UnknownError with no reply attached.
                if (throwable instanceof IOException) {
                    result = new ApiResult.NetworkError((IOException) throwable);
                } else {
                    result = new ApiResult.UnknownError(throwable, null);
                }
                callback.onResponse(NetworkResponseCall.this, Response.success(result));
            }

            @Override
            public final void onResponse(retrofit2.Call<S> call, Response<S> httpReply) {
                S body = httpReply.body();
                okhttp3.Response rawResponse = httpReply.raw();
                int code = rawResponse.code();
                final ResponseBody errorBody = httpReply.errorBody();
                // When rawResponse.isSuccessful() holds, a non-null body gives Success and a null body gives
                // UnknownError carrying the reply.
                if (rawResponse.isSuccessful()) {
                    ApiResult result;
                    if (body != null) {
                        result = new ApiResult.Success(body, httpReply);
                    } else {
                        result = null;
                    }
                    if (result == null) {
                        result = new ApiResult.UnknownError(null, httpReply);
                    }
                    callback.onResponse(NetworkResponseCall.this, Response.success(result));
                    return;
                }
                // A non-empty error body is converted; if that fails the status code picks the result.
                Object errorResponse = null;
                // An error body whose contentLength() is 0 is not converted.
                if (!(errorBody == null || errorBody.contentLength() == 0L)) {
                    try {
                        // Any conversion exception, such as a body that does not match E, is
                        // dropped, and the status code decides the result instead.
                        errorResponse = NetworkResponseCall.this.errorConverter.convert(errorBody);
                    } catch (Exception ignored) {
                        errorResponse = null;
                    }
                }
                ApiResult result = null;
                if (errorResponse != null) {
                    result = new ApiResult.ApiError(code, errorResponse);
                }
                // When no body was converted, 401 gives AuthError, 500 and above gives
                // ServerError, and any other code gives UnknownError. For example, a 404 with an
                // empty body gives UnknownError, while a 401 whose body converts gives
                // ApiError(401, body).
                callback.onResponse(NetworkResponseCall.this, Response.success(result == null ? code == 401 ? new ApiResult.AuthError() : code >= 500 ? new ApiResult.ServerError(httpReply) : new ApiResult.UnknownError(null, httpReply) : result));
            }
        });
    }

    @Override
    public final Request request() {
        Request request = this.delegate.request();
        return request;
    }

    @Override
    public final boolean isExecuted() {
        boolean isExecuted;
        // Reads the wrapped call's state while holding this wrapper's lock, the same lock that
        // cancel and isCanceled take.
        synchronized (this) {
            isExecuted = this.delegate.isExecuted();
        }
        return isExecuted;
    }

    @Override
    public final NetworkResponseCall<S, E> clone() {
        // The clone wraps a fresh copy of the delegate and reuses the same converter, so it can be
        // enqueued again.
        retrofit2.Call<S> clone = this.delegate.clone();
        return new NetworkResponseCall<>(clone, this.errorConverter);
    }

    @Override
    public final void cancel() {
        synchronized (this) {
            this.delegate.cancel();
        }
    }

    // Results arrive only through enqueue.
    @Override
    public final Response execute() {
        throw new UnsupportedOperationException("NetworkResponseCall doesn't support execute");
    }

    @Override
    public final boolean isCanceled() {
        synchronized (this) {
            return this.delegate.isCanceled();
        }
    }

    @Override
    public final okio.Timeout timeout() {
        // The timeout is the wrapped call's own.
        return this.delegate.timeout();
    }
}
