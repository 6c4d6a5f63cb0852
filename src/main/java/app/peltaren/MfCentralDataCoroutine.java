/*
 * Coroutine body that posts the CAS OTP request for CasOtpFragment. It picks the host activity and
 * the broker or client endpoint from the session, then sends the JSON body with four handlers
 * bound to the fragment, the first two also bound to the request type. The block never suspends;
 * it only starts the request and returns Unit.
 */
package app.peltaren;

import lorvabex.client.activity.ClientActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import network.ApiRequest;

import org.json.JSONObject;

import app.util.ApiUrls;
import app.util.AppUtils;

@DebugMetadata(m = "invokeSuspend", c = "lorvabex.common.peltaren.FragCasOTPAuthenticate$setMfCentralData$1", f = "FragCasOTPAuthenticate.kt", l = {})
public final class MfCentralDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CasOtpFragment fragment;
    // The JSON body that invokeSuspend posts unchanged.
    public final JSONObject response;
    // Request type handed to the animation and response handlers, which both treat "verify"
    // specially.
    public final String type;

    // Each start builds a fresh instance carrying the same fragment, body and type.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MfCentralDataCoroutine(this.fragment, this.response, this.type, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((MfCentralDataCoroutine) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /** The block as the OTP screen starts it, with no continuation yet. */
    public MfCentralDataCoroutine(CasOtpFragment fragment, JSONObject requestBody, String type) {
        this(fragment, requestBody, type, null);
    }

    public MfCentralDataCoroutine(CasOtpFragment fragment, JSONObject requestBody, String type, Continuation<? super MfCentralDataCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.response = requestBody;
        this.type = type;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        ApiRequest apiRequest;
        // The broker activity wins when it is set; otherwise the client activity must be set, or
        // checkNotNull throws.
        if (this.fragment.brokerActivity != null) {
            apiRequest = new ApiRequest(this.fragment.brokerActivity, this.fragment.getSession());
        } else {
            ClientActivity clientActivity = this.fragment.clientActivity;
            Intrinsics.checkNotNull(clientActivity);
            apiRequest = new ApiRequest(clientActivity, this.fragment.getSession());
        }
        try {
            String url = Intrinsics.areEqual(this.fragment.getSession().getUserType(), "broker") && AppUtils.getSelectedClientId(this.fragment.getSession()).length() == 0 ? "https://" + this.fragment.getSession().getApiHost() + this.fragment.getSession().getApiBasePath() + ApiUrls.brokerPath : "https://" + this.fragment.getSession().getApiHost() + this.fragment.getSession().getApiBasePath() + ApiUrls.clientPath;
            String type = this.type;
            CasOtpFragment fragment = this.fragment;
            // The handlers take, in order, a Boolean, the JSON reply, a VolleyError and a status
            // code. Exceptions from building or sending the request are caught and dropped.
            apiRequest.postJson(url, this.response, new VerifyAnimationHandler(fragment, type), new VerifyResponseHandler(fragment, type), new FailureToastHandler(fragment), new SessionExpiredDialogHandler(fragment));
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}
