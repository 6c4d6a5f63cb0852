/*
 * Coroutine body that sends a step 0 validation request through PeltaRenFragment.sendRequest. The
 * request is built from the fragment's pan, selectedUser and appId fields and the text of the
 * mobile input. No value has a fallback, unlike PanMobileValidationCoroutine. The body never
 * suspends; create makes a fresh instance for each launch and invoke runs it with Unit.
 */
package app.peltaren;

import app.databinding.PeltaRenBinding;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import org.json.JSONObject;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "lorvabex.common.peltaren.FragPeltaRenMain$validate$2", f = "FragPeltaRenMain.kt", l = {}, m = "invokeSuspend")
public final class MobileValidationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PeltaRenFragment fragment;

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
            // throwOnFailure rethrows a failure result the coroutine was resumed with, before any
            // params are read.
            ResultKt.throwOnFailure(result);
            JSONObject params = new JSONObject();
            PeltaRenFragment cas = fragment;
            params.put("stepNo", 0);
            // JSONObject.put with a null value removes the key, so a null pan, selectedUser or
            // appId is left out of the params.
            params.put("pan", cas.pan);
            params.put("mobile", String.valueOf(((PeltaRenBinding) cas.getBinding()).mobileInput.getText()));
            params.put("selectedUser", cas.selectedUser);
            params.put("appid", cas.appId);
            // sendRequest receives the fragment together with the finished params; the request
            // itself and its response handling happen there.
            PeltaRenFragment.sendRequest(fragment, params);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // A JSONException from put, or a failure while reading the binding, reaches the caller
            // as it is.
            throw rethrow(throwable);
        }
    }

    public MobileValidationCoroutine(PeltaRenFragment fragment, Continuation<? super MobileValidationCoroutine> continuation) {
        super(2, (Continuation) continuation);


        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // The new instance keeps the fragment and takes only the new continuation.
        return (Continuation<Unit>) (Continuation) new MobileValidationCoroutine(fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Unit is not a failure result, so throwOnFailure inside invokeSuspend passes.
        return ((MobileValidationCoroutine) (Object) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
