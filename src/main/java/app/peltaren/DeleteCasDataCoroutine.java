/*
 * Coroutine body that sends a delete request for one CAS upload for a CasListFragment. It builds
 * an ApiRequest from the fragment's broker activity, or from its required context when that is
 * null, together with the fragment's session. It puts the upload's casUploadid into the params and
 * passes four callbacks, all bound to the same fragment, for progress, response, error and status
 * code. The body never suspends; create makes a fresh instance for each launch and invoke runs it
 * with Unit.
 */
package app.peltaren;

import android.content.Context;
import app.network.ApiRequest;
import app.util.ApiUrls;
import app.util.UserSession;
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

@DebugMetadata(c = "lorvabex.common.peltaren.FragCasList$deleteCasData$1", f = "FragCasList.kt", l = {}, m = "invokeSuspend")
public final class DeleteCasDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CasListFragment fragment;

    // Only this record's casUploadid is read; optString sends an empty string if the key is
    // absent.
    public final JSONObject casData;

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
            // throwOnFailure rethrows a failure result the coroutine was resumed with, before any
            // request is built.
            ResultKt.throwOnFailure(result);
            // The broker activity is preferred as the request context; requireContext throws
            // IllegalStateException if the fragment is not attached.
            Context host = fragment.brokerActivity;
            ApiRequest _apiRequest;
            if (host != null) {
                Intrinsics.checkNotNull(host);
                UserSession session = fragment.getSession();
                _apiRequest = new ApiRequest(host, session);
            } else {
                host = fragment.requireContext();
                UserSession session = fragment.getSession();
                _apiRequest = new ApiRequest( host, session);
            }
            JSONObject params = new JSONObject();
            params.put("casUploadid", casData.optString("casUploadid"));
            // Parts are joined with no separator added, so the host must not carry a scheme
            // and the API path must supply its own slashes.
            String url = "https://" + fragment.getSession().getHost() + fragment.getSession().getApiPath() + ApiUrls.CAS_DELETE;
            // Every handler holds the same fragment, so all of them share its session, binding and
            // host activity.
            _apiRequest.request(url, params, new DeleteProgressHandler(fragment), new DeleteResponseHandler(fragment), new DeleteErrorHandler(fragment), new DeleteSessionExpiredHandler(fragment));
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Failures such as a JSONException from put reach the coroutine's caller as they are.
            throw rethrow(throwable);
        }
    }

    public DeleteCasDataCoroutine(CasListFragment fragment, JSONObject casData, Continuation<? super DeleteCasDataCoroutine> continuation) {
        super(2, (Continuation) continuation);


        this.fragment = fragment;
        this.casData = casData;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // The new instance keeps fragment and casData and takes only the new continuation.
        return (Continuation<Unit>) (Continuation) new DeleteCasDataCoroutine(fragment, casData, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Unit is not a failure result, so throwOnFailure inside invokeSuspend passes.
        return ((DeleteCasDataCoroutine) (Object) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
