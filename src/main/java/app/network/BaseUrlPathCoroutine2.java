package app.network;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "lorvabex.di.AuthInterceptor$intercept$request$1$path$2", f = "AuthInterceptor.kt", l = {}, m = "invokeSuspend")
public final class BaseUrlPathCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AuthInterceptor interceptor;

    // Holds the interceptor so preferences are read at run time, not at construction.
    public BaseUrlPathCoroutine2(final AuthInterceptor interceptor, final Continuation<? super BaseUrlPathCoroutine2> continuation) {
        super(2, (Continuation) continuation);
        this.interceptor = interceptor;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BaseUrlPathCoroutine2(interceptor, (Continuation) continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        return ((BaseUrlPathCoroutine2) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Returned as an Object; runBlocking callers cast it to String.
        return "https://" + interceptor.preferences.getDomain() + interceptor.preferences.getApiPath();
    }
}
