/*
 * Coroutine body that builds the resend-OTP request for CasOtpFragment and hands it to
 * CasOtpFragment.submitOtp with type "resend". The body holds the user's mobile or email, the PAN,
 * stepNo 0 and, where the session calls for it, the selected user. Any exception is caught and
 * dropped.
 */
package app.peltaren;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import app.session.SessionHelper;
import app.util.AppUtils;
import kotlin.text.StringsKt;

@DebugMetadata(c = "lorvabex.common.peltaren.FragCasOTPAuthenticate$setListeners$3$1", f = "FragCasOTPAuthenticate.kt", l = {}, m = "invokeSuspend")
public final class ResendOtpCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CasOtpFragment fragment;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ResendOtpCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResendOtpCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            JSONObject jSONObject = new JSONObject();
            // Blank contact details and PAN are sent as null
            jSONObject.put(!this.fragment.isMobile ? "email" : "mobile", (Object) ((!this.fragment.isMobile ? this.fragment.email : this.fragment.mobile) != null && !StringsKt.isBlank(!this.fragment.isMobile ? this.fragment.email : this.fragment.mobile) ? (!this.fragment.isMobile ? this.fragment.email : this.fragment.mobile) : null));
            jSONObject.put("pan", (Object) (this.fragment.pan != null && !StringsKt.isBlank(this.fragment.pan) ? this.fragment.pan : null));
            // stepNo is always 0 for a resend.
            jSONObject.put("stepNo", 0);
            // selectedUser is added for any non-broker user and for a broker with a client
            // selected; a broker with no client selected sends none. The user-type match ignores
            // case, so "Broker" counts as a broker.
            if (!StringsKt.equals(this.fragment.getSession().getUserType(), "broker", true) || AppUtils.getSelectedClientId(this.fragment.getSession()).length() == 0) {
                if (!StringsKt.equals(this.fragment.getSession().getUserType(), "broker", true)) {
                    jSONObject.put("selectedUser", SessionHelper.getSelectedUser(this.fragment.getSession()));
                }
            } else {
                jSONObject.put("selectedUser", SessionHelper.getSelectedUser(this.fragment.getSession()));
            }
            CasOtpFragment.submitOtp(this.fragment, jSONObject, "resend");
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }

    public ResendOtpCoroutine(CasOtpFragment casOtpFragment, Continuation<? super ResendOtpCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = casOtpFragment;
    }
}
