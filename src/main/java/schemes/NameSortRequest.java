package schemes;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import app.util.AppUtils;
import kotlin.jvm.internal.Ref;
import lorvabex.common.velvozo.VelvoZoActivity;

/**
 * The AMC (fund house) names, sorted by name. A GET request: the session headers go with it, and the auth cookies of the reply are stored
 * before the body is handed on. The URL is read from the holder when the request is built.
 */
public final class NameSortRequest extends StringRequest {
    private final VelvoZoActivity activity;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public NameSortRequest(Ref.ObjectRef<String> url, VelvoZoActivity activity, app.callbacks2.ActivityResponseCallback listener, app.callbacks.MultiCallback errorListener) {
        super(Method.GET, url.element, (Response.Listener) listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(activity.getApplicationContext(), activity.mSession);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        AppUtils.processAuthCookies(activity.mSession, response, activity.getApplicationContext());
        return super.parseNetworkResponse(response);
    }
}
