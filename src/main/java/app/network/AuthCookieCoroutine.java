/*
 * Builds a cookie string for an authenticated request from three values kept in the interceptor's
 * preferences: the session id, the c_ux value and the re-auth key. It extends SuspendLambda so
 * coroutine builders can run it. invokeSuspend never suspends and returns the string at once. The
 * scope argument is ignored.
 */
package app.network;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "lorvabex.di.AuthInterceptor$intercept$request$1$cookie$1", f = "AuthInterceptor.kt", l = {}, m = "invokeSuspend")
public final class AuthCookieCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AuthInterceptor interceptor;

    public AuthCookieCoroutine(final AuthInterceptor interceptor, final Continuation<? super AuthCookieCoroutine> continuation) {
        // Arity 2 matches Function2's (scope, continuation) call.
        super(2, (Continuation) continuation);
        this.interceptor = interceptor;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
        // Each run gets a new instance bound to the same interceptor and the given continuation.
        return (Continuation<Unit>) (Continuation) new AuthCookieCoroutine(interceptor, (Continuation) continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        return ((AuthCookieCoroutine) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result passed in is a failure; invoke passes Unit, which passes through.
        ResultKt.throwOnFailure(result);
        final String connectSid = interceptor.preferences.getConnectSid();
        final String cUx = interceptor.preferences.getCUx();
        final String reAuth = interceptor.preferences.getReAuthKey();
        // With the values abc, 1 and k this yields "connect.sid=abc; c_ux=1; reAuth=k". A null
        // value appears as the text "null", because string concatenation prints it that way.
        return "connect.sid=" + connectSid + "; c_ux=" + cUx + "; reAuth=" + reAuth;
    }
}
