/*
 * Supplies the constant app.util.ApiUrls.BASE_URL as a coroutine body that never suspends;
 * ConfigProvider.getBaseUrl runs it with runBlocking and casts the result to String.
 */
package app.network;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "lorvabex.di.AppModule$provideBaseUrl$baseUrl$1", f = "AppModule.kt", l = {}, m = "invokeSuspend")
public final class BaseUrlCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Holds no state, so every instance returns the same value.
    public BaseUrlCoroutine(final Continuation<? super BaseUrlCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
        final BaseUrlCoroutine coroutine = new BaseUrlCoroutine((Continuation) continuation);
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Rethrows only if a failure result is passed in; invoke passes Unit.
        ResultKt.throwOnFailure(result);
        return app.util.ApiUrls.BASE_URL;
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        // Builds the instance directly instead of through create; both paths keep only the
        // continuation.
        final BaseUrlCoroutine coroutine = new BaseUrlCoroutine((Continuation) continuation);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }
}
