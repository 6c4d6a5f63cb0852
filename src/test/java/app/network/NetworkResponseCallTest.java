/*
 * Checks that NetworkResponseCall wraps a Retrofit call so that every outcome reaches the caller's
 * onResponse as an ApiResult body. A stub call answers at once with a given reply or failure.
 * result() runs one enqueue through the wrapper and returns whatever body it delivered, and the
 * test maps each case to its expected result type.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.network.adapter.NetworkResponseCall;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Timeout;

import org.junit.Test;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** How the Retrofit calls of the injected screens turn each reply into an ApiResult. */
public class NetworkResponseCallTest {

    /** A call that answers at once with a reply, or fails with an exception. */
    private static Call<String> answering(Response<String> reply, Throwable failure) {
        // The stub supports only enqueue; execute throws, so these cases pass only if the wrapper
        // uses the asynchronous path.
        return new Call<String>() {
            public Response<String> execute() { throw new UnsupportedOperationException(); }
            public void enqueue(Callback<String> callback) {
                // The callback runs inside enqueue on the same thread, so the outcome is delivered
                // before enqueue returns.
                if (failure != null) callback.onFailure(this, failure);
                else callback.onResponse(this, reply);
            }
            public boolean isExecuted() { return true; }
            public void cancel() { }
            public boolean isCanceled() { return false; }
            public Call<String> clone() { return this; }
            public Request request() { return new Request.Builder().url("https://demo.ninestar.test/").build(); }
            public Timeout timeout() { return Timeout.NONE; }
        };
    }

    @SuppressWarnings("unchecked")
    private static Object result(Response<String> reply, Throwable failure) {
        AtomicReference<Object> out = new AtomicReference<>();
        // ResponseBody::string turns an error reply's body into text, which is how the 400 case
        // gets its JSON back as the ApiError body.
        new NetworkResponseCall<String, String>(answering(reply, failure), ResponseBody::string)
                .enqueue(new Callback() {
                    public void onResponse(Call call, Response response) { out.set(response.body()); }
                    // Landing here means the wrapper passed an outcome to onFailure; every case,
                    // IOException included, is expected back through onResponse.
                    public void onFailure(Call call, Throwable t) { throw new AssertionError(t); }
                });
        // Read at once: the stub answered synchronously, so the reference is already set.
        return out.get();
    }

    private static ResponseBody body(String text) {
        return ResponseBody.create(text, MediaType.get("application/json"));
    }

    @Test
    public void repliesAndFailuresBecomeTheirResults() {
        ApiResult.Success<?> ok = (ApiResult.Success<?>) result(Response.success("{\"status\":0}"), null);
        assertEquals("{\"status\":0}", ok.body);

        ApiResult.ApiError<?> rejected = (ApiResult.ApiError<?>) result(Response.error(400, body("{\"error\":\"bad\"}")), null);
        assertEquals(400, rejected.code);
        assertEquals("{\"error\":\"bad\"}", rejected.body);

        // By status, 401 gives AuthError, 503 ServerError and 404 UnknownError. A thrown
        // IOException becomes NetworkError, and any other exception UnknownError.
        assertTrue(result(Response.error(401, body("")), null) instanceof ApiResult.AuthError);
        assertTrue(result(Response.error(503, body("")), null) instanceof ApiResult.ServerError);
        assertTrue(result(Response.error(404, body("")), null) instanceof ApiResult.UnknownError);
        assertTrue(result(null, new IOException("offline")) instanceof ApiResult.NetworkError);
        assertTrue(result(null, new IllegalStateException()) instanceof ApiResult.UnknownError);
    }
}
