package app.nfo;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import app.util.AppUtils;
import lorvabex.common.nfo.NfoActivity;

/**
 * The investor's transaction list (type 0) read before onboarding. A GET request: the session headers go with it, and the session is updated from each reply
 * before the body is handed on.
 */
public final class TransactionListRequest extends StringRequest {
    private final NfoActivity activity;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public TransactionListRequest(String url, NfoActivity activity, app.widget.DialogResponseListener listener, app.response.ListenerHandler errorListener) {
        super(Method.GET, url, (Response.Listener) listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(activity.getApplicationContext(), activity.getUserSession());
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        AppUtils.processAuthCookies(activity.getUserSession(), response, activity.getApplicationContext());
        return super.parseNetworkResponse(response);
    }
}
