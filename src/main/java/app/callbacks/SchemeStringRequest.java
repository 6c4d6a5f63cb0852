/*
 * Sends a GET for an AdditionalStpFragment, with headers from its investor session and host
 * activity, passing each raw response's cookies to AppUtils before standard string decoding.
 */
package app.callbacks;

import com.android.volley.Request;
import android.app.Activity;
import app.callbacks2.RequestCallback;
import lorvabex.ui.callbacks.CallbackDispatcher;
import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class SchemeStringRequest extends StringRequest {
    public final AdditionalStpFragment owner;
    public SchemeStringRequest(ObjectRef<String> tempUrl, AdditionalStpFragment owner, RequestCallback listener, CallbackDispatcher errorListener) {
        // The URL is read from the ObjectRef once, here; later changes to tempUrl.element do not
        // affect this request.
        super(Request.Method.GET, tempUrl.element, listener, errorListener);
        this.owner = owner;
    }
    @Override
    public Map<String, String> getHeaders() {
        UserSession userSession = owner.investor;
        // Headers are requested when Volley performs the request, so a null investor or
        // hostActivity at that moment throws here.
        Intrinsics.checkNotNull(userSession);
        Activity activity = owner.hostActivity;
        Intrinsics.checkNotNull(activity);
        return AppUtils.getRequestHeaders(activity, userSession);
    }
    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        UserSession userSession = owner.investor;
        Intrinsics.checkNotNull(userSession);
        // Uses owner.requireContext() rather than hostActivity, so the owner must still supply a
        // context when the response is parsed.
        AppUtils.processAuthCookies(userSession, response, owner.requireContext());
        return super.parseNetworkResponse(response);
    }
}
