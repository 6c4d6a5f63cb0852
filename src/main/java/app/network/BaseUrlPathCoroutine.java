package app.network;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "lorvabex.di.AuthInterceptor$intercept$request$1$path$1", f = "AuthInterceptor.kt", l = {}, m = "invokeSuspend")
public final class BaseUrlPathCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AuthInterceptor interceptor;

    // The interceptor is kept so each run reads the current preferences.
    public BaseUrlPathCoroutine(final AuthInterceptor interceptor, final Continuation<? super BaseUrlPathCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.interceptor = interceptor;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BaseUrlPathCoroutine(interceptor, (Continuation) continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        return ((BaseUrlPathCoroutine) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A null domain or path appears as the text "null" inside the URL.
        return "https://" + interceptor.preferences.getDomain() + interceptor.preferences.getApiPath();
    }
}
