/*
 * Coroutine body that posts casParams to the CHECK_MF_CENTRAL or CHECK_MF_CENTRAL_BROKER endpoint
 * and wires up the handlers for its outcome. invoke builds a fresh instance through create and
 * runs invokeSuspend at once. invokeSuspend picks an activity for the ApiRequest, builds the URL,
 * and passes ApiRequest.post a loader toggle, a step router, an error toaster and a 401 handler,
 * all bound to the same fragment. The body has no suspension point and returns Unit once post
 * returns.
 */
package app.peltaren;

import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;

import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import network.ApiRequest;

import org.json.JSONObject;

import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;

@DebugMetadata(c = "lorvabex.common.peltaren.FragPeltaRenMain$checkMfCentralData$1", f = "FragPeltaRenMain.kt", l = {}, m = "invokeSuspend")
public final class MfCentralCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PeltaRenFragment fragment;
    public final JSONObject casParams;

    public MfCentralCheckCoroutine(PeltaRenFragment fragment, JSONObject casParams, Continuation<? super MfCentralCheckCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
        this.casParams = casParams;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried in the resume value before doing any work.
        ResultKt.throwOnFailure(result);
        BrokerActivity brokerActivity = this.fragment.brokerActivity;
        ApiRequest apiRequest;
        // BrokerActivity is preferred. Without it, a ClientActivity must exist, or requireNonNull
        // throws outside the try below and escapes the coroutine.
        if (brokerActivity != null) {
            UserSession session = this.fragment.getSession();
            apiRequest = new ApiRequest(brokerActivity, session);
        } else {
            ClientActivity clientActivity = Objects.requireNonNull(this.fragment.clientActivity);
            UserSession session = this.fragment.getSession();
            apiRequest = new ApiRequest(clientActivity, session);
        }

        try {
            StringBuilder sb;
            String host;
            // A case-sensitive "broker" user with empty client JSON selects the broker endpoint;
            // every other session uses the client endpoint.
            if ("broker".equals(this.fragment.getSession().getUserType()) &&
                    AppUtils.getClientJson(this.fragment.getSession()).length() == 0) {
                host = this.fragment.getSession().getHost();
                sb = new StringBuilder();
                sb.append("https://").append(host).append(this.fragment.getSession().getContextPath())
                        .append(ApiUrls.CHECK_MF_CENTRAL_BROKER);
            } else {
                host = this.fragment.getSession().getHost();
                sb = new StringBuilder();
                sb.append("https://").append(host).append(this.fragment.getSession().getContextPath())
                        .append(ApiUrls.CHECK_MF_CENTRAL);
            }

            String url = sb.toString();
            // Judging by their casts, the four handlers take a Boolean loading flag, the
            // JSONObject reply, a VolleyError and a numeric status code. Any exception from post
            // is swallowed.
            apiRequest.post(url, this.casParams, new LoadingStateHandler(this.fragment),
                    new CasStepResponseHandler(this.fragment),
                    new ErrorToastHandler(this.fragment),
                    new SessionExpiredHandler(this.fragment));
        } catch (Exception e) {
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies the fragment and params into a new instance tied to the given completion.
        return (Continuation<Unit>) (Continuation) new MfCentralCheckCoroutine(this.fragment, this.casParams, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the new instance's body immediately, passing Unit as the resume value.
        return ((MfCentralCheckCoroutine) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
