/*
 * Reads whether the user is logged in from the interceptor's preferences and returns it as a
 * coroutine body that never suspends. Preferences are read each time it runs, so the answer
 * reflects the current stored state.
 */
package app.network;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "lorvabex.di.AuthInterceptor$intercept$request$1$isLogedIn$1", f = "AuthInterceptor.kt", l = {}, m = "invokeSuspend")
public final class LoginCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AuthInterceptor interceptor;

    // Arity 2 matches Function2's scope and continuation arguments.
    public LoginCheckCoroutine(final AuthInterceptor interceptor, final Continuation<? super LoginCheckCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.interceptor = interceptor;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
        // A new instance per run, sharing the same interceptor.
        return (Continuation<Unit>) (Continuation) new LoginCheckCoroutine(interceptor, (Continuation) continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        return ((LoginCheckCoroutine) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Returned as an Object, so a primitive result is boxed to Boolean.
        return interceptor.preferences.isLoggedIn();
    }
}
