/*
 * Coroutine body that builds a step 0 validation request from the mobile input and sends it
 * through PeltaRenFragment.sendRequest. It chooses appid first: the fragment's value or the
 * session's, depending on user type. A null pan falls back to the stored session preference, and
 * selectedUser comes from SessionHelper. The body never suspends; create makes a fresh instance
 * for each launch and invoke runs it with Unit.
 */
package app.peltaren;

import app.databinding.PeltaRenBinding;
import app.session.SessionHelper;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import org.json.JSONObject;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "lorvabex.common.peltaren.FragPeltaRenMain$validate$4", f = "FragPeltaRenMain.kt", l = {}, m = "invokeSuspend")
public final class PanMobileValidationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PeltaRenFragment fragment;

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
            // throwOnFailure rethrows a failure result the coroutine was resumed with, before the
            // app id is chosen.
            ResultKt.throwOnFailure(result);
            // Non-broker users without an app id fall back to the session's app id
            String apId;
            // Example: userType "client" with appId "" sends the session app id, and userType
            // "broker" with appId "" sends "". A null appId does not equal "" here, so null is
            // kept; a null userType counts as not broker.
            if (!Intrinsics.areEqual(fragment.getSession().getUserType(), "broker") && StringsKt.equals(fragment.appId, "", true)) {
                apId = fragment.getSession().getAppId();
                // This throws if the session returns a null app id.
                Intrinsics.checkNotNullExpressionValue(apId, "getAppId(...)");
            } else {
                apId = fragment.appId;
            }
            JSONObject params = new JSONObject();
            PeltaRenFragment cas = fragment;
            params.put("stepNo", 0);
            String string = cas.pan;
            if (string == null) {
                // The "pan" preference defaults to an empty string when it has never been stored.
                string = cas.getSession().prefs.getString("pan", "");
            }
            params.put("pan", string);
            params.put("mobile", String.valueOf(((PeltaRenBinding) cas.getBinding()).mobileInput.getText()));
            params.put("selectedUser", SessionHelper.getSelectedUser(cas.getSession()));
            // JSONObject.put with a null value removes the key, so a null apId leaves appid out of
            // the request.
            params.put("appid", apId);
            // sendRequest receives the fragment together with the finished params; the request
            // itself and its response handling happen there.
            PeltaRenFragment.sendRequest(fragment, params);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // A JSONException from put, or a failure while reading the binding or session, reaches
            // the caller as it is.
            throw rethrow(throwable);
        }
    }

    public PanMobileValidationCoroutine(PeltaRenFragment fragment, Continuation<? super PanMobileValidationCoroutine> continuation) {
        super(2, (Continuation) continuation);


        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // The new instance keeps the fragment and takes only the new continuation.
        return (Continuation<Unit>) (Continuation) new PanMobileValidationCoroutine(fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Unit is not a failure result, so throwOnFailure inside invokeSuspend passes.
        return ((PanMobileValidationCoroutine) (Object) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
