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

import app.network.ApiRepositoryImpl;
import app.network.ApiService;
import app.network.HeaderInterceptor;
import app.network.adapter.ApiRepository;
import app.network.adapter.HttpLogger;
import app.network.adapter.NetworkConfig;
import app.network.adapter.NetworkResponseAdapterFactory;
import app.util.UserSession;

/**
 * Root component. Each binding is made by a SwitchingProvider chosen by id and wrapped once in the
 * constructor.
 */
public final class AppComponent extends AppComponentContract {
    public final z8.a_2 appContextModule;
    public final AppComponent appComponent;
    public c9.c_2<UserSession> sessionProvider;
    public c9.c_2<ApiRepository> repositoryProvider;
    public c9.c_2<Context> contextProvider;
    public c9.c_2<bf.b_2> loggingInterceptorProvider;
    public c9.c_2<oe.w_2> okHttpClientProvider;
    public c9.c_2<ef.f_2.a_2> converterFactoryProvider;
    public c9.c_2<ef.b0> retrofitProvider;
    public c9.c_2<ApiService> apiServiceProvider;
    public c9.c_2<NetworkConfig> networkConfigProvider;

    public AppComponent(z8.a_2 appContextModule) {
        this.appComponent = this;
        this.appContextModule = appContextModule;
        // Providers look each other up through these fields when get runs, so every field must be
        // assigned before the first get. The ids match the branches in SwitchingProvider.get: 0
        // session, 1 repository, 2 context, 3 service, 4 Retrofit, 5 client, 6 logger, 7
        // converter, 8 network config.
        this.sessionProvider = c9.a_2.a(new SwitchingProvider<>(this, 0));
        this.repositoryProvider = c9.a_2.a(new SwitchingProvider<>(this, 1));
        this.contextProvider = c9.a_2.a(new SwitchingProvider<>(this, 2));
        this.loggingInterceptorProvider = c9.a_2.a(new SwitchingProvider<>(this, 6));
        this.okHttpClientProvider = c9.a_2.a(new SwitchingProvider<>(this, 5));
        this.converterFactoryProvider = c9.a_2.a(new SwitchingProvider<>(this, 7));
        this.retrofitProvider = c9.a_2.a(new SwitchingProvider<>(this, 4));
        this.apiServiceProvider = c9.a_2.a(new SwitchingProvider<>(this, 3));
        this.networkConfigProvider = c9.a_2.a(new SwitchingProvider<>(this, 8));
    }

    @Override
    public final void injectAppApplication() {
    }

    @Override
    public final Set<Boolean> getFlags() {
        return Collections.emptySet();
    }

    @Override
    public final SingleAppComponentHolder getActivityComponentBuilder() {
        return new SingleAppComponentHolder(this.appComponent);
    }

    // Creates the binding selected by id.
    public static final class SwitchingProvider<T> implements c9.c_2<T> {
        public final AppComponent component;
        public final int id;

        public SwitchingProvider(AppComponent appComponent, int i) {
            this.component = appComponent;
            this.id = i;
        }

        /**
         * The HTTP stack is built as a chain. The service (3) needs Retrofit (4), Retrofit needs
         * the client (5) and converter (7), and the client needs the session (0).
         */
        @Override
        public final T get() {
            int i = this.id;
            if (i == 0) {
                // A null application context fails at once with NullPointerException instead of
                // creating a session without one.
                Context context = this.component.appContextModule.a;
                if (context != null) {
                    return (T) new UserSession(context);
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            } else if (i == 1) {
                // The repository has no dependencies.
                return (T) new ApiRepositoryImpl();
            } else {
                if (i == 2) {
                    Context context2 = this.component.appContextModule.a;
                    if (context2 != null) {
                        return (T) context2;
                    }
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                } else if (i == 3) {
                    ef.b0 retrofit = this.component.retrofitProvider.get();
                    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                    // Only interfaces can be proxied below, so any other type is rejected first.
                    if (!ApiService.class.isInterface()) {
                        throw new IllegalArgumentException("API declarations must be interfaces.");
                    }
                    // Walks ApiService and all its super-interfaces breadth first. Any generic one
                    // is rejected, and the message names ApiService when the offender is a parent.
                    ArrayDeque arrayDeque = new ArrayDeque(1);
                    arrayDeque.add(ApiService.class);
                    while (!arrayDeque.isEmpty()) {
                        Class cls = (Class) arrayDeque.removeFirst();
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
                    // When retrofit.f is set, every non-static method is passed to retrofit.b
                    // here. Default methods are skipped when platform.a is set.
                    if (retrofit.f) {
                        ef.w_2 platform = ef.w_2.c;
                        for (Method method : ApiService.class.getDeclaredMethods()) {
                            if (!((!platform.a || !method.isDefault()) ? false : true) && !Modifier.isStatic(method.getModifiers())) {
                                retrofit.b(method);
                            }
                        }
                    }
                    // The service is a dynamic proxy. Every call on it goes to the handler built
                    // from retrofit.
                    Object newProxyInstance = Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class}, new ef.a0_2(retrofit));
                    Intrinsics.checkNotNullExpressionValue(newProxyInstance, "create(...)");
                    return (T) newProxyInstance;
                } else if (i == 4) {
                    // The base URL is read once, when Retrofit is first built.
                    String baseUrl = app.network.ConfigProvider.getBaseUrl();
                    oe.w_2 okHttpClient = this.component.okHttpClientProvider.get();
                    ef.f_2.a_2 converterFactory = this.component.converterFactoryProvider.get();
                    Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                    Intrinsics.checkNotNullParameter(converterFactory, "converterFactory");
                    ef.b0.a_2 retrofitBuilder = new ef.b0.a_2();
                    oe.s_2.l.getClass();
                    oe.s_2 url = oe.s_2.b_2.c(baseUrl);
                    List<String> list = url.g;
                    // The last path segment must be empty, meaning the URL ends in a slash. A path
                    // of /api/ passes and /api throws.
                    if (!"".equals(list.get(list.size() - 1))) {
                        throw new IllegalArgumentException("baseUrl must end in /: " + url);
                    }
                    retrofitBuilder.c = url;
                    retrofitBuilder.b = okHttpClient;
                    retrofitBuilder.d.add(converterFactory);
                    NetworkResponseAdapterFactory adapterFactory = new NetworkResponseAdapterFactory();
                    retrofitBuilder.e.add(adapterFactory);
                    if (retrofitBuilder.c != null) {
                        oe.e.a_2 callFactory = retrofitBuilder.b;
                        if (callFactory == null) {
                            callFactory = new oe.w_2();
                        }
                        Executor mainExecutor = retrofitBuilder.a.a();
                        // The custom NetworkResponseAdapterFactory stays first in this list, so it
                        // is asked before the executor-based default.
                        ArrayList arrayList = new ArrayList(retrofitBuilder.e);
                        ef.w_2 platform2 = retrofitBuilder.a;
                        platform2.getClass();
                        ef.g_2 executorAdapterFactory = new ef.g_2(mainExecutor);
                        if (platform2.a) {
                            arrayList.addAll(Arrays.asList(new ef.c_2.a_2[]{ef.e.a, executorAdapterFactory}));
                        } else {
                            arrayList.addAll(Collections.singletonList(executorAdapterFactory));
                        }
                        // The capacity covers the built-in converter, the added factories and one
                        // optional platform converter. With one added factory that is 2, or 3 when
                        // platform.a is set.
                        ArrayList arrayList2 = new ArrayList(retrofitBuilder.d.size() + 1 + (retrofitBuilder.a.a ? 1 : 0));
                        arrayList2.add(new ef.a_2());
                        arrayList2.addAll(retrofitBuilder.d);
                        arrayList2.addAll(retrofitBuilder.a.a ? Collections.singletonList(ef.s_2.a) : Collections.emptyList());
                        return (T) new ef.b0(callFactory, retrofitBuilder.c, Collections.unmodifiableList(arrayList2), Collections.unmodifiableList(arrayList));
                    }
                    throw new IllegalStateException("Base URL required.");
                } else if (i == 5) {
                    bf.b_2 loggingInterceptor = this.component.loggingInterceptorProvider.get();
                    // The client takes the session so HeaderInterceptor can read it when each
                    // request is sent.
                    UserSession prefs = this.component.sessionProvider.get();
                    Intrinsics.checkNotNullParameter(loggingInterceptor, "loggingInterceptor");
                    Intrinsics.checkNotNullParameter(prefs, "prefs");
                    oe.w_2.a_2 builder = new oe.w_2.a_2();
                    TimeUnit unit = TimeUnit.SECONDS;
                    Intrinsics.checkNotNullParameter(unit, "unit");
                    builder.s = pe.c_2.b(unit);
                    builder.t = pe.c_2.b(unit);
                    builder.u = pe.c_2.b(unit);
                    HeaderInterceptor interceptor = new HeaderInterceptor(prefs);
                    builder.c.add(interceptor);
                    builder.g = new b2.a_2();
                    bf.b_2 interceptor2 = new bf.b_2(new HttpLogger());
                    interceptor2.b = 4;
                    builder.c.add(interceptor2);
                    return (T) new oe.w_2(builder);
                } else if (i == 6) {
                    bf.b_2 loggingInterceptor2 = new bf.b_2(0);
                    loggingInterceptor2.b = 4;
                    return (T) loggingInterceptor2;
                } else if (i == 7) {
                    b8.k_2 configBuilder = new b8.k_2();
                    configBuilder.j = false;
                    configBuilder.g = true;
                    b8.j_2 config = configBuilder.a();
                    return (T) new ff.a_2(config);
                } else if (i == 8) {
                    // Network config depends on the session (0) and context (2) providers.
                    UserSession session = this.component.sessionProvider.get();
                    Context context3 = this.component.contextProvider.get();
                    Intrinsics.checkNotNullParameter(session, "session");
                    Intrinsics.checkNotNullParameter(context3, "context");
                    return (T) new NetworkConfig(context3, session);
                } else {
                    // Any id outside 0 to 8 is a wiring error. The AssertionError carries the id.
                    throw new AssertionError(this.id);
                }
            }
        }
    }
}
