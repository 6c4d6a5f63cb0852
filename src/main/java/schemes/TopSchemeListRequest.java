package schemes;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import app.util.AppUtils;
import kotlin.jvm.internal.Ref;
import lorvabex.common.velvozo.VelvoZoActivity;

/**
 * One page of the ranked schemes. A GET request: the session headers go with it, and the auth cookies of the reply are stored
 * before the body is handed on. The URL is read from the holder when the request is built.
 */
public final class TopSchemeListRequest extends StringRequest {
    private final VelvoZoActivity activity;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public TopSchemeListRequest(Ref.ObjectRef<String> url, VelvoZoActivity activity, invite.InviteCallback listener, app.portfolio.CallbackDispatcher errorListener) {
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
