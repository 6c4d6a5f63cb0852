package app.network;

import retrofit2.Response;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Outcome of an API call. Each variant compares by its fields, so two results holding the same
 * data are equal.
 */
public interface ApiResult<S, E> {

    public static final class ApiError<E extends Object> implements ApiResult {

        public final E body;

        public final int code;

        /**
         * Arguments come as (code, body), the reverse of the order shown in toString.
         */
        public ApiError(final int i, final Object e) {
            this.body = (E) e;
            this.code = i;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ApiError)) {
                return false;
            }
            ApiError<?> other = (ApiError<?>) obj;
            if (!Intrinsics.areEqual(body, other.body)) {
                return false;
            }
            return code == other.code;
        }

        @Override
        public final int hashCode() {
            // Example: code 404 and a body hashing to 10 give 10 * 31 + 404 = 714.
            return Integer.hashCode(code) + (body == null ? 0 : body.hashCode()) * 31;
        }

        @Override
        public final String toString() {
            final E t = this.body;
            final int i = this.code;
            return "ApiError(body=" + t + ", code=" + i + ")";
        }
    }

    public static final class AuthError implements ApiResult {

        /**
         * Always null, so every AuthError equals every other one and hashes to 0.
         */
        public final Throwable error = null;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AuthError)) {
                return false;
            }
            AuthError authError = (AuthError) obj;
            return Intrinsics.areEqual(error, authError.error);
        }

        @Override
        public final int hashCode() {
            Throwable th = this.error;
            if (th == null) {
                return 0;
            }
            return th.hashCode();
        }

        @Override
        public final String toString() {
            return "AuthError(error=" + error + ")";
        }
    }

    public static final class NetworkError implements ApiResult {

        public final IOException error;

        public NetworkError(final IOException ioException) {
            // A NetworkError always holds an IOException; null fails here.
            Intrinsics.checkNotNullParameter(ioException, "error");
            this.error = ioException;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NetworkError)) {
                return false;
            }
            NetworkError networkError = (NetworkError) obj;
            return Intrinsics.areEqual(error, networkError.error);
        }

        @Override
        public final int hashCode() {
            return error.hashCode();
        }

        @Override
        public final String toString() {
            return "NetworkError(error=" + error + ")";
        }
    }

    public static final class ServerError<S extends Object, E extends Object> implements ApiResult {

        /**
         * Always null, so two ServerErrors are equal exactly when their responses are equal.
         */
        public final E body = null;

        public final Response<?> response;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ServerError)) {
                return false;
            }
            ServerError<?, ?> other = (ServerError<?, ?>) obj;
            if (!Intrinsics.areEqual(body, other.body)) {
                return false;
            }
            return Intrinsics.areEqual(response, other.response);
        }

        @Override
        public final int hashCode() {
            E e = this.body;
            int r0 = 0;
            // A null field counts as 0: a null body with a response hashing to 7 gives 7.
            int hashCode = (e == null ? 0 : e.hashCode()) * 31;
            Response<?> zVar = this.response;
            if (zVar != null) {
                r0 = zVar.hashCode();
            }
            return hashCode + r0;
        }

        @Override
        public final String toString() {
            return "ServerError(body=" + body + ", response=" + response + ")";
        }

        public ServerError(final Response zVar) {
            this.response = zVar;
        }
    }

    public static final class Success<S extends Object> implements ApiResult {

        public final S body;

        public final Response<?> response;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            Success<?> other = (Success<?>) obj;
            if (!Intrinsics.areEqual(body, other.body)) {
                return false;
            }
            return Intrinsics.areEqual(response, other.response);
        }

        @Override
        public final int hashCode() {
            return response.hashCode() + (body == null ? 0 : body.hashCode()) * 31;
        }

        @Override
        public final String toString() {
            final S t = this.body;
            final Response<?> zVar = this.response;
            return "Success(body=" + t + ", response=" + zVar + ")";
        }

        public Success(final S s, final Response<?> zVar) {
            // The response is required, but the body may be null.
            Intrinsics.checkNotNullParameter(zVar, "response");
            this.body = s;
            this.response = zVar;
        }
    }

    /**
     * Catch-all result; error and response may each be null.
     */
    public static final class UnknownError<S extends Object, E extends Object> implements ApiResult {

        public final Throwable error;

        public final Response<?> response;

        /**
         * Both fields accept null, and equals and hashCode treat null as an ordinary value.
         */
        public UnknownError(final Throwable th, final Response<?> zVar) {
            error = th;
            response = zVar;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UnknownError)) {
                return false;
            }
            UnknownError<?, ?> other = (UnknownError<?, ?>) obj;
            if (!Intrinsics.areEqual(error, other.error)) {
                return false;
            }
            return Intrinsics.areEqual(response, other.response);
        }

        @Override
        public final int hashCode() {
            Throwable th = this.error;
            int r0 = 0;
            int hashCode = (th == null ? 0 : th.hashCode()) * 31;
            Response<?> zVar = this.response;
            if (zVar != null) {
                r0 = zVar.hashCode();
            }
            return hashCode + r0;
        }

        @Override
        public final String toString() {
            Throwable th = this.error;
            final Response<?> zVar = this.response;
            return "UnknownError(error=" + th + ", response=" + zVar + ")";
        }
    }
}
