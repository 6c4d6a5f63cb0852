/*
 * Submits the OTP typed on a CasOtpFragment. The loader is shown on the broker activity if one is
 * set, otherwise on the client activity. A JSON body with stepNo 1 and the entered OTP is built
 * and passed to CasOtpFragment.submitOtp with the action "verify".
 */
package app.peltaren;

import databinding.CasOtpBinding;
import app.session.SessionHelper;
import app.util.AppUtils;

import org.json.JSONObject;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "lorvabex.common.peltaren.FragCasOTPAuthenticate$setListeners$2$1", f = "FragCasOTPAuthenticate.kt", l = {}, m = "invokeSuspend")
public final class OtpVerifyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CasOtpFragment otpFragment;

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons beaconX = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        if (otpFragment.brokerActivity != null) {
            SessionHelper.showLoader(otpFragment.brokerActivity);
        } else {
            SessionHelper.showLoader(otpFragment.clientActivity);
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("stepNo", 1);
            jsonObject.put("otp", ((CasOtpBinding) otpFragment.getViewBinding()).etOtp.getText().toString());
            // Because && binds tighter than ||, selectedUser is added for every non-broker user
            // type, and for a broker only when the client JSON is non-empty. The "broker" match
            // ignores case, so "Broker" counts too.
            if (StringsKt.equals(otpFragment.getSession().getUserType(), "broker", true) && AppUtils.getClientJson(otpFragment.getSession()).length() != 0 || !StringsKt.equals(otpFragment.getSession().getUserType(), "broker", true)) {
                jsonObject.put("selectedUser", SessionHelper.getSelectedUser(otpFragment.getSession()));
            }
            // The body is submitted whether or not selectedUser was added.
            CasOtpFragment.submitOtp(otpFragment, jsonObject, "verify");
        } catch (Exception e) {
        }
        return Unit.INSTANCE;
    }

    public OtpVerifyCoroutine(final CasOtpFragment casOtpFragment, Continuation<? super OtpVerifyCoroutine> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.otpFragment = casOtpFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OtpVerifyCoroutine(this.otpFragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((OtpVerifyCoroutine) (Object) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }
}
