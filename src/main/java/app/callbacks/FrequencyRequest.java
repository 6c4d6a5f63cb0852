package app.callbacks;

import com.android.volley.Request;
import android.app.Activity;

import java.util.Map;
import java.util.Objects;

import lorvabex.ui.callbacks.CallbackDispatcher;
import app.callbacks2.RequestCallback;
import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import kotlin.jvm.internal.Ref;

/**
 * Request for AdditionalSwpFragment. The URL comes from objectRef.element, and the headers from the
 * fragment's session and host activity.
 */
public final class FrequencyRequest extends StringRequest {
    public final AdditionalSwpFragment fragment;

    public FrequencyRequest(Ref.ObjectRef objectRef, AdditionalSwpFragment additionalSwpFragment, RequestCallback requestCallback, CallbackDispatcher callbackDispatcher) {
        super(Request.Method.GET, (String) objectRef.element, requestCallback, callbackDispatcher);
        this.fragment = additionalSwpFragment;
    }

    /** The same request for a caller that holds the URL itself rather than a reference to it. */
    public FrequencyRequest(String url, AdditionalSwpFragment additionalSwpFragment, RequestCallback<String> requestCallback, CallbackDispatcher callbackDispatcher) {
        super(Request.Method.GET, url, requestCallback, callbackDispatcher);
        this.fragment = additionalSwpFragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        UserSession userSession = this.fragment.session;
        Objects.requireNonNull(userSession);
        Activity activity = this.fragment.hostActivity;
        Objects.requireNonNull(activity);
        return AppUtils.getRequestHeaders(activity, userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse response) {
        UserSession userSession = this.fragment.session;
        Objects.requireNonNull(userSession);
        // Cookie processing uses requireActivity() rather than hostActivity. It still requires the session to
        // be set.
        AppUtils.processAuthCookies(userSession, response, this.fragment.requireActivity());
        return super.parseNetworkResponse(response);
    }
}
