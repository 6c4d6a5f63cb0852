/*
 * Models the outcome of an API call as one of six final classes implementing ApiResult. Success
 * holds a body and the Retrofit response. ApiError holds a status code and an error body.
 * ServerError and UnknownError carry the response, NetworkError wraps an IOException, and
 * AuthError holds a throwable field. Each class defines equals, hashCode and toString over its own
 * fields, in the style of a Kotlin data class. The classes implement the raw ApiResult type, so S
 * and E on the interface are not tied to their fields.
 */
package app.network;

import retrofit2.Response;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public interface ApiResult<S, E> {

    public static final class ApiError<E extends Object> implements ApiResult {

        public final E body;

        public final int code;

        public ApiError(final int code, final Object body) {
            // Unchecked cast: nothing is checked here, and a wrong type shows up only where body
            // is used as E.
            this.body = (E) body;
            this.code = code;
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
            // areEqual treats two null bodies as equal.
            if (!Intrinsics.areEqual(body, other.body)) {
                return false;
            }
            return code == other.code;
        }

        @Override
        public final int hashCode() {
            // With code 404 and a body hash of 7 this gives 404 + 7 * 31 = 621; a null body leaves
            // just the code.
            return Integer.hashCode(code) + (body == null ? 0 : body.hashCode()) * 31;
        }

        @Override
        public final String toString() {
            return "ApiError(body=" + body + ", code=" + code + ")";
        }
    }

    public static final class AuthError implements ApiResult {

        /**
         * Always null, since there is no constructor. Every AuthError therefore equals every
         * other, hashes to 0 and prints "AuthError(error=null)".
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
            Throwable error = this.error;
            if (error == null) {
                return 0;
            }
            return error.hashCode();
        }

        @Override
        public final String toString() {
            return "AuthError(error=" + error + ")";
        }
    }

    public static final class NetworkError implements ApiResult {

        public final IOException error;

        public NetworkError(final IOException error) {
            // Rejects null, so hashCode below needs no null check.
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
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
            // Throwable does not override equals or hashCode, so two NetworkErrors are equal only
            // when they wrap the same exception object.
            return error.hashCode();
        }

        @Override
        public final String toString() {
            return "NetworkError(error=" + error + ")";
        }
    }

    public static final class ServerError<S extends Object, E extends Object> implements ApiResult {

        /**
         * Always null, so equality and hashing rest on response alone.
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
            E body = this.body;
            int responseHash = 0;
            // With a null body this is 0 * 31 + the response hash, or 0 when response is also
            // null.
            int hashCode = (body == null ? 0 : body.hashCode()) * 31;
            Response<?> response = this.response;
            if (response != null) {
                responseHash = response.hashCode();
            }
            return hashCode + responseHash;
        }

        @Override
        public final String toString() {
            return "ServerError(body=" + body + ", response=" + response + ")";
        }

        public ServerError(final Response response) {
            this.response = response;
        }
    }

    public static final class Success<S extends Object> implements ApiResult {

        /**
         * May be null; only the response is checked for null.
         */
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
            // response needs no null check here because the constructor rejects null.
            return response.hashCode() + (body == null ? 0 : body.hashCode()) * 31;
        }

        @Override
        public final String toString() {
            return "Success(body=" + body + ", response=" + response + ")";
        }

        public Success(final S body, final Response<?> response) {
            Intrinsics.checkNotNullParameter(response, "response");
            this.body = body;
            this.response = response;
        }
    }

    public static final class UnknownError<S extends Object, E extends Object> implements ApiResult {

        public final Throwable error;

        public final Response<?> response;

        /**
         * Both arguments may be null; equals and hashCode below handle that.
         */
        public UnknownError(final Throwable error, final Response<?> response) {
            this.error = error;
            this.response = response;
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
            Throwable error = this.error;
            int responseHash = 0;
            // For example, a null error and a null response give 0, the same hash as for any other
            // pair of nulls.
            int hashCode = (error == null ? 0 : error.hashCode()) * 31;
            Response<?> response = this.response;
            if (response != null) {
                responseHash = response.hashCode();
            }
            return hashCode + responseHash;
        }

        @Override
        public final String toString() {
            return "UnknownError(error=" + error + ", response=" + response + ")";
        }
    }
}
