/*
 * Coroutine body that builds a step 0 validation request from the email input and sends it through
 * PeltaRenFragment.sendRequest. Unlike EmailValidationCoroutine, a null pan falls back to the
 * stored session preference. The body never suspends; create makes a fresh instance for each
 * launch and invoke runs it with Unit.
 */
package app.peltaren;

import app.databinding.PeltaRenBinding;
import app.session.SessionHelper;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import org.json.JSONObject;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "lorvabex.common.peltaren.FragPeltaRenMain$validate$5", f = "FragPeltaRenMain.kt", l = {}, m = "invokeSuspend")
public final class EmailUserValidationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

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
            // A null fragment pan is replaced by the "pan" value in session prefs, which defaults
            // to an empty string.
            params.put("pan", cas.pan != null ? cas.pan : cas.getSession().prefs.getString("pan", ""));
            params.put("email", String.valueOf(((PeltaRenBinding) cas.getBinding()).emailInput.getText()));
            // selectedUser is read from the session, while appid still comes from the fragment.
            params.put("selectedUser", SessionHelper.getSelectedUser(cas.getSession()));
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

    public EmailUserValidationCoroutine(PeltaRenFragment fragment, Continuation<? super EmailUserValidationCoroutine> continuation) {
        super(2, (Continuation) continuation);


        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // The new instance keeps the fragment and takes only the new continuation.
        return (Continuation<Unit>) (Continuation) new EmailUserValidationCoroutine(fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Unit is not a failure result, so throwOnFailure inside invokeSuspend passes.
        return ((EmailUserValidationCoroutine) (Object) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
