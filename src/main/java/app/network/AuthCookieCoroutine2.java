/*
 * Builds the same cookie string as AuthCookieCoroutine from the interceptor's preferences: session
 * id, c_ux value and re-auth key joined with "; ". It runs as a SuspendLambda body that never
 * suspends, so coroutine builders get the string back at once. The scope argument is ignored.
 */
package app.network;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "lorvabex.di.AuthInterceptor$intercept$request$1$cookie$2", f = "AuthInterceptor.kt", l = {}, m = "invokeSuspend")
public final class AuthCookieCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AuthInterceptor interceptor;

    public AuthCookieCoroutine2(final AuthInterceptor interceptor, final Continuation<? super AuthCookieCoroutine2> continuation) {
        // Arity 2 matches the scope and continuation arguments of Function2.
        super(2, (Continuation) continuation);
        this.interceptor = interceptor;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
        // A new instance per run, sharing the same interceptor.
        return (Continuation<Unit>) (Continuation) new AuthCookieCoroutine2(interceptor, (Continuation) continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        return ((AuthCookieCoroutine2) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        final String connectSid = interceptor.preferences.getConnectSid();
        final String cUx = interceptor.preferences.getCUx();
        final String reAuth = interceptor.preferences.getReAuthKey();
        // Joined in a fixed order; a missing preference value appears as "null" in the text.
        return "connect.sid=" + connectSid + "; c_ux=" + cUx + "; reAuth=" + reAuth;
    }
}
