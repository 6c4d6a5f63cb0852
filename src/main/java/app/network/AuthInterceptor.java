package app.network;

import java.io.IOException;

import app.util.UserSession;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends each Retrofit request to the session's broker host ("https://" + domain + api path, in place
 * of the configured base URL) and, once signed in, with the session cookies connect.sid, c_ux and
 * reAuth. The session is read again for every request.
 */
public final class AuthInterceptor implements Interceptor {

    public final UserSession preferences;

    public AuthInterceptor(UserSession preferences) {
        this.preferences = preferences;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder();
        boolean isLogedIn = (Boolean) read(new LoginCheckCoroutine(this, null));
        if (isLogedIn) {
            String cookie = (String) read(new AuthCookieCoroutine(this, null));
            builder.header("Cookie", cookie);
        }
        String path = (String) read(new BaseUrlPathCoroutine(this, null));
        String url = original.url().toString();
        String configured = ConfigProvider.getBaseUrl();
        if (url.startsWith(configured)) {
            HttpUrl target = HttpUrl.parse(path + (path.endsWith("/") ? "" : "/") + url.substring(configured.length()));
            if (target != null) {
                builder.url(target);
            }
        }
        return chain.proceed(builder.build());
    }

    // Runs one of the session readers to its value on this (OkHttp's) thread.
    private static Object read(kotlin.jvm.functions.Function2<Object, Object, Object> reader) throws IOException {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (kotlin.jvm.functions.Function2) reader);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new java.io.InterruptedIOException("interrupted while reading the session");
        }
    }
}
