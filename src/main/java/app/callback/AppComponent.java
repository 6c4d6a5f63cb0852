/*
 * Builds the application-wide object graph. The constructor wraps one SwitchingProvider per
 * binding id in DoubleCheck, so each binding is created lazily on its first get and shared
 * afterwards. Bindings reach one another through these provider fields rather than by direct
 * construction: the ApiService proxy pulls Retrofit, which pulls the OkHttp client and the Gson
 * converter factory, and the client pulls the session. Child scopes start from
 * retainedComponentBuilder, while ActivityInjector reads the public provider fields directly.
 */
package app.callback;

import android.content.Context;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import app.network.ConfigProvider;
import app.network.ApiService;
import app.network.AuthInterceptor;
import app.network.adapter.NetworkInfoProvider;
import app.network.adapter.HttpLogger;
import app.network.adapter.NetworkConfig;
import app.network.adapter.NetworkResponseAdapterFactory;
import app.util.UserSession;

public final class AppComponent extends AppComponentContract {
    public final dagger.hilt.android.internal.modules.ApplicationContextModule appContextModule;
    public final AppComponent appComponent;
    public javax.inject.Provider<UserSession> sessionProvider;
    public javax.inject.Provider<NetworkInfoProvider> repositoryProvider;
    public javax.inject.Provider<Context> contextProvider;
    public javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider;
    public javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider;
    public javax.inject.Provider<retrofit2.Converter.Factory> converterFactoryProvider;
    public javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;
    public javax.inject.Provider<ApiService> apiServiceProvider;
    public javax.inject.Provider<NetworkConfig> networkConfigProvider;

    public AppComponent(dagger.hilt.android.internal.modules.ApplicationContextModule appContextModule) {
        // This self reference is what retainedComponentBuilder hands to the retained scope.
        this.appComponent = this;
        this.appContextModule = appContextModule;
        // Ids do not follow field order: 3 is the ApiService, 4 Retrofit, 5 the client, 6 the
        // logging interceptor and 7 the converter factory. Assigning a field before its
        // dependencies is fine because nothing is built until a get call, and no get can happen
        // before the constructor returns.
        this.sessionProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 0));
        this.repositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 1));
        this.contextProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 2));
        this.loggingInterceptorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 6));
        this.okHttpClientProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 5));
        this.converterFactoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 7));
        this.retrofitProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 4));
        this.apiServiceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 3));
        this.networkConfigProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 8));
    }

    @Override
    public final void injectAppApplication() {
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public final SingleAppComponentHolder retainedComponentBuilder() {
        // Each call returns a new builder, and the ActivityComponent it builds shares this
        // AppComponent.
        return new SingleAppComponentHolder(this.appComponent);
    }

    // Creates the binding selected by id.
    public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
        public final AppComponent component;
        /**
         * id selects the branch in get. Any id outside 0 to 8 ends in an AssertionError.
         */
        public final int id;

        public SwitchingProvider(AppComponent appComponent, int i) {
            this.component = appComponent;
            this.id = i;
        }

        @Override
        public final T get() {
            // Through the DoubleCheck wrappers, each id's branch runs once per AppComponent.
            // Branches that read other providers therefore reuse those cached instances instead of
            // making copies.
            int i = this.id;
            if (i == 0) {
                // Ids 0 and 2 both read the application context from the module. A null context
                // fails with NullPointerException rather than being returned.
                Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(this.component.appContextModule);
                if (context != null) {
                    return (T) new UserSession(context);
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            } else if (i == 1) {
                // The repository binding is a plain ConfigProvider with no dependencies.
                return (T) new ConfigProvider();
            } else {
                if (i == 2) {
                    Context context2 = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(this.component.appContextModule);
                    if (context2 != null) {
                        return (T) context2;
                    }
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                } else if (i == 3) {
                    // Getting Retrofit here can build the client, the session and the converter
                    // factory on first use.
                    retrofit2.Retrofit retrofit = this.component.retrofitProvider.get();
                    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                    // The loop walks ApiService and every interface it extends, breadth first
                    // through the deque. It rejects any of them that declares type parameters,
                    // before create is called.
                    if (!ApiService.class.isInterface()) {
                        throw new IllegalArgumentException("API declarations must be interfaces.");
                    }
                    ArrayDeque arrayDeque = new ArrayDeque(1);
                    arrayDeque.add(ApiService.class);
                    while (!arrayDeque.isEmpty()) {
                        Class cls = (Class) arrayDeque.removeFirst();
                        // For example, if ApiService extended a generic interface Foo<T>, Foo
                        // would be dequeued and the message would name Foo as an interface of
                        // ApiService.
                        if (cls.getTypeParameters().length != 0) {
                            StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                            builder.append(cls.getName());
                            if (cls != ApiService.class) {
                                builder.append(" which is an interface of ");
                                builder.append(ApiService.class.getName());
                            }
                            throw new IllegalArgumentException(builder.toString());
                        }
                        Collections.addAll(arrayDeque, cls.getInterfaces());
                    }
                    // Retrofit returns a dynamic proxy whose methods become HTTP calls resolved
                    // against the base URL below.
                    Object newProxyInstance = retrofit.create(ApiService.class);
                    Intrinsics.checkNotNullExpressionValue(newProxyInstance, "create(...)");
                    return (T) newProxyInstance;
                } else if (i == 4) {
                    // Retrofit keeps the base URL it is built with, and this branch runs once per
                    // AppComponent. A later change to ConfigProvider's URL therefore does not
                    // reach this Retrofit instance.
                    String baseUrl = app.network.ConfigProvider.getBaseUrl();
                    okhttp3.OkHttpClient okHttpClient = this.component.okHttpClientProvider.get();
                    retrofit2.Converter.Factory converterFactory = this.component.converterFactoryProvider.get();
                    Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                    Intrinsics.checkNotNullParameter(converterFactory, "converterFactory");
                    retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder();
                    okhttp3.HttpUrl.Companion.getClass();
                    // HttpUrl.get throws IllegalArgumentException for a string that is not a valid
                    // http or https URL.
                    okhttp3.HttpUrl url = okhttp3.HttpUrl.get(baseUrl);
                    List<String> list = url.pathSegments();
                    // A trailing slash shows up as an empty last path segment. A path of /api/
                    // gives segments api and an empty one, so it passes; a path of /api gives only
                    // api and is rejected.
                    if (!"".equals(list.get(list.size() - 1))) {
                        throw new IllegalArgumentException("baseUrl must end in /: " + url);
                    }
                    retrofitBuilder.baseUrl(url);
                    retrofitBuilder.client(okHttpClient);
                    retrofitBuilder.addConverterFactory(converterFactory);
                    NetworkResponseAdapterFactory adapterFactory = new NetworkResponseAdapterFactory();
                    retrofitBuilder.addCallAdapterFactory(adapterFactory);
                    // The custom NetworkResponseAdapterFactory stays first among the call
                    // adapters, so it is asked before the executor-based default.
                    return (T) retrofitBuilder.build();
                } else if (i == 5) {
                    okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = this.component.loggingInterceptorProvider.get();
                    // The client takes the session so AuthInterceptor can read it when each
                    // request is sent.
                    UserSession prefs = this.component.sessionProvider.get();
                    Intrinsics.checkNotNullParameter(loggingInterceptor, "loggingInterceptor");
                    Intrinsics.checkNotNullParameter(prefs, "prefs");
                    okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
                    TimeUnit unit = TimeUnit.SECONDS;
                    Intrinsics.checkNotNullParameter(unit, "unit");
                    builder.connectTimeout(50, unit);
                    builder.readTimeout(50, unit);
                    builder.writeTimeout(50, unit);
                    // Application interceptors run in the order they are added. AuthInterceptor
                    // therefore sees the request first, and the logging interceptor records the
                    // request after AuthInterceptor's changes.
                    AuthInterceptor interceptor = new AuthInterceptor(prefs);
                    builder.interceptors().add(interceptor);
                    // With Authenticator.NONE, a 401 response goes back to the caller as it is,
                    // with no retry.
                    builder.authenticator(okhttp3.Authenticator.NONE);
                    okhttp3.logging.HttpLoggingInterceptor interceptor2 = new okhttp3.logging.HttpLoggingInterceptor(new HttpLogger());
                    // BODY level logs headers and full bodies of requests and responses, buffering
                    // each body in order to print it.
                    interceptor2.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
                    builder.interceptors().add(interceptor2);
                    return (T) new okhttp3.OkHttpClient(builder);
                } else if (i == 6) {
                    // The interceptor built here uses the default logger and is what id 6 caches
                    // for loggingInterceptorProvider.
                    okhttp3.logging.HttpLoggingInterceptor loggingInterceptor2 = new okhttp3.logging.HttpLoggingInterceptor();
                    loggingInterceptor2.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
                    return (T) loggingInterceptor2;
                } else if (i == 7) {
                    com.google.gson.GsonBuilder configBuilder = new com.google.gson.GsonBuilder();
                    // disableHtmlEscaping keeps characters such as <, >, & and = as written rather
                    // than escaping them. serializeNulls writes null fields as JSON null instead
                    // of omitting them. Both settings apply to every body Retrofit converts with
                    // this factory.
                    configBuilder.disableHtmlEscaping();
                    configBuilder.serializeNulls();
                    com.google.gson.Gson config = configBuilder.create();
                    return (T) retrofit2.converter.gson.GsonConverterFactory.create(config);
                } else if (i == 8) {
                    // NetworkConfig receives the same cached UserSession and Context that the
                    // other bindings and the injected fragments get.
                    UserSession session = this.component.sessionProvider.get();
                    Context context3 = this.component.contextProvider.get();
                    Intrinsics.checkNotNullParameter(session, "session");
                    Intrinsics.checkNotNullParameter(context3, "context");
                    return (T) new NetworkConfig(context3, session);
                } else {
                    // Only an id with no branch reaches this line; the id becomes the error
                    // message.
                    throw new AssertionError(this.id);
                }
            }
        }
    }
}
