/*
 * Coroutine body that hands the BSE profile list's closing to the UI thread. invoke builds a fresh
 * copy through create, bound to the same activity, and runs invokeSuspend with Unit. invokeSuspend
 * rethrows a failed result and otherwise posts afterProfileSelected, which in ProfileListActivity
 * finishes the screen.
 */
package lorvabex.common.allprofiles;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Launched (GlobalScope) once the BSE transaction screen was opened with a newly onboarded profile:
 * the profile list closes, on the main thread.
 */
public final class BseProfileActivity$a extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Each copy made by create shares this activity.
     */
    public final BseProfileActivity activity;

    public BseProfileActivity$a(BseProfileActivity activity, Continuation<? super BseProfileActivity$a> completion) {
        // 2 is the lambda's arity, matching Function2's two arguments: the scope and the
        // continuation.
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // runOnUiThread is needed because finishing an activity must happen on the main thread,
        // and the coroutine's thread is not fixed here.
        activity.runOnUiThread(activity::afterProfileSelected);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The scope value is dropped; only the activity and the new completion carry over.
        return (Continuation<Unit>) (Continuation) new BseProfileActivity$a(activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BseProfileActivity$a) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
